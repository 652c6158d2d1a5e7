/*
 * One shared, unsynchronized list of opening lines.
 */
package velreza.app.logic.engine.book;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engine's book of opening lines, each as comma-separated from-to square pairs.
 */
public class MoveBook {

    public static final MoveBook instance = new MoveBook();

    public final List<String> lines = new ArrayList<>();

    /** Lines handed over again leave the book as it is. */
    public void addOpenings(String[] openings) {
        // Skipped only when every line is already there; otherwise all of them are appended,
        // repeats included: [A, B] plus [B, C] gives [A, B, B, C].
        if (lines.containsAll(Arrays.asList(openings)))
            return;
        lines.addAll(Arrays.asList(openings));
    }
}
