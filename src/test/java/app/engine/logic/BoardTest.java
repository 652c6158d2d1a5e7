/*
 * Checks that a Board applies and reverts moves, writes its move list out as notation and reads it
 * back, and steps back and forth through that list by position. Moves are always taken from a
 * Rules object working on its own board and then replayed on a second board, so the two boards
 * have to stay in step. The Before method turns on the Brazilian rule flags from RulesTest,
 * because those settings are static.
 */
package app.engine.logic;

import static app.engine.logic.RulesTest.at;
import static app.engine.logic.RulesTest.layout;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import app.engine.model.Color;
import app.engine.velreza.moves.MoveApplier;

public class BoardTest {

    @Before
    public void brazilianRules() {
        // The rule settings are static fields, so they are set again before each test in case an
        // earlier test switched one off.
        new RulesTest().brazilianRules();
    }

    /** Plays the move of color from one square to another, every step of it, on both boards. */
    static void play(Rules rules, Board game, Color color, String... squares) {
        // The first step is looked up among all legal moves of color; each later step of a
        // multi-jump is looked up among the follow-ups that getNextMoves returned for the step
        // before.
        List<Move> legal = rules.getLegalMoves(color, null, null);
        for (int i = 1; i < squares.length; i++) {
            Move step = rules.findMove(legal, at(squares[i - 1]), at(squares[i]));
            legal = rules.getNextMoves(step, !step.promoted);
            game.setTurn(color);
            game.applyMove(step, rules.board.getOptions());
        }
        // getNextMoves must return null after the last listed square, which proves the listed
        // squares make up the whole move.
        assertNull(legal);
    }

    @Test
    public void applyAndRevertGiveThePositionBack() {
        String start = layout("wb6", "bc7", "bh8");
        Board board = new Board(start);
        // The only white move here is b6 over c7 to d8; it ends on the last row, so it crowns.
        Move crowning = new Rules(new Board(start)).getLegalMoves(Color.WHITE, null, null).get(0);

        board.applyMove(crowning, board.getOptions());
        // b6 and c7 are emptied and a white king (W) stands on d8, while the black man on h8 is
        // untouched.
        assertEquals(layout("Wd8", "bh8"), board.getBoardData());
        assertEquals(1, board.getCurrentMoveNumber());

        // Reverting must give back both the layout and an empty move list.
        new MoveApplier(board).revert(crowning);
        assertEquals(start, board.getBoardData());
        assertEquals(0, board.moves.size());

        // A move applied through MoveApplier with a null first argument must be undone by revert
        // in the same way.
        MoveApplier applier = new MoveApplier(board);
        applier.apply(null, crowning, false);
        applier.revert(crowning);
        assertEquals(start, board.getBoardData());
    }

    @Test
    public void gameStepsWalkAndSurviveTheirNotation() {
        String start = layout("wc1", "wg5", "bb6", "bd6", "bh6", "bf6");
        Rules rules = new Rules(new Board(start));
        Board game = new Board(start);
        // White's capture g5:e7:c5:a7 takes f6, d6 and b6 in three steps; black then plays h6-g5
        // and white crowns on b8, five steps in all, so the move number is 5.
        play(rules, game, Color.WHITE, "g5", "e7", "c5", "a7");
        play(rules, game, Color.BLACK, "h6", "g5");
        play(rules, game, Color.WHITE, "a7", "b8");
        assertTrue(game.getSquare(at("b8")).piece.king);
        assertEquals(5, game.getCurrentMoveNumber());
        String end = game.getBoardData();

        String notation = game.toNotation();
        // The notation is the start layout followed by each step, separated by spaces, with a
        // colon for a jump and a dash for a plain step.
        assertEquals(start + " g5:e7 e7:c5 c5:a7 h6-g5 a7-b8", notation);
        Board copy = Board.fromNotation(notation);
        assertEquals(notation, copy.toNotation());
        // A board read from notation keeps every move but sits at position 0, the start layout.
        assertEquals(0, copy.getCurrentMoveNumber());
        assertEquals(start, copy.getBoardData());
        // Only the fifth step, a7-b8, ends on the last row, so only that step is read back as
        // promoted.
        assertFalse(copy.moves.get(0).promoted);
        assertTrue(copy.moves.get(4).promoted);

        // After three steps the capture is complete: the white man is on a7 and the black men on
        // b6, d6 and f6 are gone, while h6 remains.
        copy.setPosition(3);
        assertEquals(layout("wc1", "wa7", "bh6"), copy.getBoardData());
        copy.advance();
        copy.advance();
        copy.advance();
        assertEquals(5, copy.getCurrentMoveNumber());
        assertEquals(end, copy.getBoardData());
        copy.setPosition(0);
        assertEquals(start, copy.getBoardData());
    }

    @Test(expected = IllegalArgumentException.class)
    public void notationWithAStepFromAnEmptySquareIsRefused() {
        // The start layout has no piece on d4, so the step cannot be read and notation parsing
        // throws.
        Board.fromNotation(Board.START_LAYOUT + " d4-e5");
    }
}
