/*
 * Checks that parseMoves splits a move string on semicolons and drops the empty trailing pieces,
 * while an empty string still yields one record.
 */
package app.puzzle.game;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.List;

import app.engine.model.Color;

public class MoveRecordTest {

    @Test
    public void parseMovesSplitsOnSemicolons() {
        List<MoveRecord> moves = MoveRecord.parseMoves(Color.WHITE, "c3-d4;f6-g5;;");
        assertEquals(2, moves.size());
        assertEquals("f6-g5", moves.get(1).notation);
        assertEquals(1, MoveRecord.parseMoves(Color.BLACK, "").size());
    }
}
