/*
 * Pairs a fixed board with a mutable turn, which starts at white whatever the board holds.
 */
package app.chess.openings;

import app.engine.logic.Board;
import app.engine.model.Color;

/**
 * The board that a move text is read against, and the side whose move comes next.
 */
public class ParserState {

    public final Board board;
    public Color turn = Color.WHITE;

    public ParserState(Board board) {
        this.board = board;
    }
}
