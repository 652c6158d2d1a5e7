/*
 * Checks the move generator of Rules against Brazilian draughts rules: men step forward, capture
 * is compulsory and the largest capture must be taken, men capture backward, kings fly,
 * multi-jumps are played one step at a time, and a man is crowned only at the end of its move.
 * Positions are built from short piece lists by layout. The rule switches are static settings that
 * the Before method resets for each test, because single tests turn them off. Moves print as
 * from-to, with a dash for a step and a colon for a capture.
 */
package app.engine.logic;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import app.engine.model.Color;
import app.engine.model.Position;
import app.engine.settings.CaptureSettings;
import app.engine.settings.RuleSettings;

public class RulesTest {

    /** A layout from pieces written as "wc3" (white man on c3), "Bd4" (black king on d4). */
    public static String layout(String... pieces) {
        // The array starts full of '.' for empty squares; a piece at rank index y goes into row 7
        // - y, so the top rank is written first.
        char[][] rows = new char[8][8];
        for (char[] row : rows) java.util.Arrays.fill(row, '.');
        for (String piece : pieces) {
            Position p = Position.parse(piece.substring(1));
            rows[7 - p.y][p.x] = piece.charAt(0);
        }
        StringBuilder text = new StringBuilder();
        // A '/' goes between rows only, giving eight groups of eight characters.
        for (char[] row : rows) text.append(text.length() > 0 ? "/" : "").append(row);
        return text.toString();
    }

    static Rules rules(String... pieces) {
        return new Rules(new Board2(layout(pieces)));
    }

    static Position at(String square) {
        return Position.parse(square);
    }

    @Before
    public void brazilianRules() {
        // These static flags outlive a test, so without this reset a flag switched off in one test
        // would carry into the next.
        RuleSettings.kingsFly = true;
        RuleSettings.menCaptureBackward = true;
        CaptureSettings.maxCaptureRequired = true;
    }

    @Test
    public void menStepForwardFromTheStart() {
        Rules rules = new Rules(new Board());
        // Each front man has two diagonal steps except the one on a3 at the edge, which gives
        // seven moves.
        assertEquals("[a3-b4, c3-d4, c3-b4, e3-f4, e3-d4, g3-h4, g3-f4]",
            rules.getLegalMoves(Color.WHITE, null, null).toString());
        assertEquals(7, rules.getLegalMoves(Color.BLACK, null, null).size());
    }

    @Test
    public void captureIsCompulsoryAndTheLargestMustBeTaken() {
        // Because c3 can capture on d4, the plain steps of both c3 and g3 are left out.
        assertEquals("[c3:e5]", rules("wc3", "wg3", "bd4").getLegalMoves(Color.WHITE, null, null).toString());

        // The capture c3:e5 goes on over f6 and takes two pieces, while c3:a5 takes only b4; with
        // maximum capture off, both first jumps are offered.
        Rules rules = rules("wc3", "bb4", "bd4", "bf6");
        assertEquals("[c3:e5]", rules.getLegalMoves(Color.WHITE, null, null).toString());
        CaptureSettings.maxCaptureRequired = false;
        assertEquals("[c3:e5, c3:a5]", rules.getLegalMoves(Color.WHITE, null, null).toString());
    }

    @Test
    public void menCaptureBackwardOnlyWhereTheRulesSaySo() {
        // Backward over d4 the man lands on c3; when men may not capture backward it has only its
        // two forward steps.
        Rules rules = rules("we5", "bd4");
        assertEquals("[e5:c3]", rules.getLegalMoves(Color.WHITE, null, null).toString());
        RuleSettings.menCaptureBackward = false;
        assertEquals("[e5-f6, e5-d6]", rules.getLegalMoves(Color.WHITE, null, null).toString());
    }

    @Test
    public void kingsFlyAndCaptureFromAfar() {
        // A flying king runs along each diagonal until the edge or a piece: it reaches g5 because
        // h6 is occupied, and it goes back as far as a3.
        assertEquals("[c1-d2, c1-e3, c1-f4, c1-g5, c1-b2, c1-a3]",
            rules("Wc1", "bh6").getLegalMoves(Color.WHITE, null, null).toString());

        // Beyond e5 the king may land on any empty square, f6, g7 or h8; without flying kings it
        // only steps to b2, and e5 is then out of reach.
        Rules rules = rules("Wa1", "be5");
        assertEquals("[a1:f6, a1:g7, a1:h8]", rules.getLegalMoves(Color.WHITE, null, null).toString());
        RuleSettings.kingsFly = false;
        assertEquals("[a1-b2]", rules.getLegalMoves(Color.WHITE, null, null).toString());
    }

    @Test
    public void multiJumpIsPlayedStepByStep() {
        // c3 takes d4 to reach e5, then takes f6 to reach g7, while the man on b8 stays out of
        // reach.
        Rules rules = rules("wc3", "bd4", "bf6", "bb8");
        List<Move> first = rules.getLegalMoves(Color.WHITE, null, null);
        Move jump = rules.findMove(first, at("c3"), at("e5"));
        // findMove returns null for a from-to pair that is not among the given moves.
        assertNull(rules.findMove(first, at("c3"), at("d4")));

        List<Move> next = rules.getNextMoves(jump, !jump.promoted);
        assertEquals("[e5:g7]", next.toString());
        // Each jumped piece is already removed from the rules board after its own step, before the
        // move ends.
        assertNull(rules.board.getSquare(at("d4")).piece);
        assertNull(rules.getNextMoves(next.get(0), !next.get(0).promoted));
        assertEquals(layout("wg7", "bb8"), rules.board.getBoardData());
        assertTrue(rules.taken.isEmpty());
    }

    @Test
    public void aPieceIsJumpedOnceInAMove() {
        // Black men on d4, d6, b6 and b4 ring c5, so the white man circles through e5, c7 and a5
        // and comes back to c3; the loop ends because no piece may be jumped twice.
        Rules rules = rules("wc3", "bd4", "bd6", "bb6", "bb4");
        Move step = rules.getLegalMoves(Color.WHITE, null, null).get(0);
        int jumps = 0;
        // jumps counts each step until getNextMoves returns null.
        for (List<Move> next = List.of(step); next != null; jumps++) {
            step = next.get(0);
            next = rules.getNextMoves(step, true);
        }
        assertEquals(4, jumps);
        assertEquals(layout("wc3"), rules.board.getBoardData());
    }

    @Test
    public void manIsCrownedAtTheEndOfItsMoveNotInPassing() {
        // c6 jumps d7 onto e8 on the last row but must go on over f7 to g6, so the move is not a
        // promotion and ends as a man on g6.
        Rules rules = rules("wc6", "bd7", "bf7");
        Move first = rules.getLegalMoves(Color.WHITE, null, null).get(0);
        assertEquals("c6:e8", first.toString());
        assertFalse(first.promoted);
        Move last = rules.getNextMoves(first, true).get(0);
        assertNull(rules.getNextMoves(last, true));
        assertEquals(layout("wg6"), rules.board.getBoardData());

        // b6 over c7 to d8 has no follow-up, so this capture crowns.
        rules = rules("wb6", "bc7");
        Move crowning = rules.getLegalMoves(Color.WHITE, null, null).get(0);
        assertTrue(crowning.promoted);
        assertNull(rules.getNextMoves(crowning, !crowning.promoted));
        assertTrue(rules.board.getSquare(at("d8")).piece.king);

        // A plain step from g7 also lands on the last row and crowns.
        assertTrue(rules("wg7").getLegalMoves(Color.WHITE, null, null).get(0).promoted);
    }
}
