/*
 * Applies the base Rules unchanged, but accepts only boards of the Board2 type.
 */
package app.engine.board.rules;

import app.engine.logic.Board2;
import app.engine.logic.Rules;

/**
 * The rules that the puzzles are played under.
 */
public class MoveRules extends Rules {

    public MoveRules(Board2 board) {
        super(board);
    }
}
