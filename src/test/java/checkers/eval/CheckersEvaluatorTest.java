/*
 * Checks the score that CheckersEvaluator gives from the side it is asked about, using piece and
 * king bit boards in which each square has its own mask from BoardEvaluator.SQUARE_MASKS. The
 * tests also check the counts and game phase that evaluation leaves behind.
 */
package checkers.eval;

import static org.junit.Assert.*;

import org.junit.Test;

public class CheckersEvaluatorTest {

    /**
     * These are the side codes passed to evaluate.
     */
    static final int BLACK = 1, WHITE = 2;

    CheckersEvaluator evaluator = new CheckersEvaluator();

    /**
     * ORs the masks of the listed square indexes into one board.
     */
    static int squares(int... indexes) {
        int bits = 0;
        for (int i : indexes) bits |= BoardEvaluator.SQUARE_MASKS[i];
        return bits;
    }

    @Test
    public void sideWithoutPiecesHasLost() {
        // White has no pieces, so white scores -20000 and black scores the mirror value, 20000.
        evaluator.blackPieces = squares(20);
        assertEquals(-20000, evaluator.evaluate(WHITE));
        assertEquals(20000, evaluator.evaluate(BLACK));
    }

    @Test
    public void materialIsScoredForTheSideEvaluated() {
        evaluator.whitePieces = squares(0, 1, 2, 3, 4, 5, 6, 7);
        evaluator.blackPieces = squares(24, 25, 26, 27, 28, 29, 30);
        // Eight white men against seven black men score 113 for white and -113 for black, and side
        // 0 gets white's score.
        assertEquals(113, evaluator.evaluate(WHITE));
        assertEquals(-113, evaluator.evaluate(BLACK));
        assertEquals(113, evaluator.evaluate(0));
        assertEquals(8, evaluator.whiteMen);
        assertEquals(CheckersEvaluator.GamePhase.MIDGAME, evaluator.getPhase());
    }

    @Test
    public void endgames() {
        evaluator.whitePieces = squares(10);
        evaluator.blackPieces = squares(20, 21);
        evaluator.kings = squares(10, 20, 21);
        // With the two kings on each side, one white king against two black kings scores 0.
        assertEquals("one king against two is drawn", 0, evaluator.evaluate(WHITE));
        assertEquals(CheckersEvaluator.GamePhase.ENDGAME, evaluator.getPhase());

        // With only square 10 left as a king, the two black pieces are men, and the lone white
        // king now comes out ahead.
        evaluator.kings = squares(10);
        assertTrue("a king beats two men", evaluator.evaluate(WHITE) > 0);
        assertTrue(evaluator.evaluate(BLACK) < 0);
    }
}
