/*
 * Shares one registry through the static instance: a replaceable list of openings and an index of
 * their codes.
 */
package app.engine.board.openings;

import app.chess.model.Opening;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The openings that the app knows, and an index of their lines in from-to form.
 */
public class OpeningRegistry {

    public static final OpeningRegistry instance = new OpeningRegistry();

    public List<Opening> openings = new ArrayList<>();
    public final Index index = new Index();

    public static class Index {
        /**
         * A LinkedHashSet keeps codes in the order they were registered and ignores a code
         * registered a second time.
         */
        public final Set<String> codes = new LinkedHashSet<>();

        public void register(String code) {
            codes.add(code);
        }
    }
}
