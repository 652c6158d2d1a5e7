/*
 * Builds an opening from parsed moves and derives the from-to code that OpeningLine stores by
 * joining each move's two squares.
 */
package app.chess.openings;

import app.engine.board.OpeningLine;
import app.engine.logic.Move;

import java.util.List;

/**
 * An opening read from its move text: the steps, and the text as it was written.
 */
public class ParsedOpening extends OpeningLine {

    public final List<Move> moves;
    public final String notation;

    public ParsedOpening(String name, List<Move> moves, String notation) {
        super(name, code(moves));
        this.moves = moves;
        this.notation = notation;
    }

    private static String code(List<Move> moves) {
        StringBuilder code = new StringBuilder();
        for (Move move : moves)
            code.append(code.length() > 0 ? "," : "").append(move.from).append(move.to);
        return code.toString();
    }
}
