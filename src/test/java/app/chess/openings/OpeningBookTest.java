/*
 * Checks that the opening book turns every data row into a parsed opening whose line code is
 * written as comma-separated from-to squares. It also checks that the move parser reads game text
 * into moves against a board kept in a ParserState. The parser must accept captures written with
 * or without a colon and with uneven spacing, and it must reject a move that no piece can make.
 */
package app.chess.openings;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.chess.model.Opening;
import app.engine.board.OpeningLine;
import app.engine.logic.Board;
import app.engine.logic.Move;
import app.engine.model.MoveKind;
import lib.base.board.core.engine.notation.MoveParser;

public class OpeningBookTest {

    @Test
    public void everyRowLoadsWithItsLineInFromToForm() {
        List<Opening> openings = OpeningBook.loadOpenings();
        // There is one opening per data row, so no row is dropped or merged.
        assertEquals(OpeningBook.openingData.length, openings.size());

        Set<String> codes = new HashSet<>();
        for (Opening opening : openings) {
            assertTrue(opening instanceof ParsedOpening);
            codes.add(((OpeningLine) opening).code);
        }
        assertEquals("c3d4,f6g5,g3h4", ((OpeningLine) openings.get(0)).code);
        // Every move string in the other OpeningBook's openingMoves must appear among the loaded
        // codes.
        assertTrue(codes.containsAll(Arrays.asList(velreza.openings.OpeningBook.openingMoves)));
    }

    @Test
    public void parserReadsCapturesWithOrWithoutColonAndUnevenSpacing() {
        ParserState state = new ParserState(new Board());
        // Short forms such as "cd4" give only files, and the parser finds the ranks from the
        // board; "d:f6" becomes d4:f6 because white's man stands on d4 after the first move.
        List<Move> moves = MoveParser.parse("1.cd4 fe5 2. d:f6  g:e5 3. ab4 ", state);
        assertEquals("[c3-d4, f6-e5, d4:f6, g7:e5, a3-b4]", moves.toString());
        assertEquals(MoveKind.BeatMove, moves.get(2).kind);

        // Black's bd4 lands two squares away over the white man on c5, so it is read as the
        // capture b6:d4 with a captured piece, even without a colon.
        List<Move> sacrifice = MoveParser.parse("1. cb4 fg5 2. bc5 bd4",
            new ParserState(new Board()));
        assertEquals("b6:d4", sacrifice.get(3).toString());
        assertNotNull(sacrifice.get(3).capturedPiece);
    }

    @Test(expected = IllegalArgumentException.class)
    public void parserRefusesAMoveThatNoPieceCanMake() {
        // From the start position no white man can reach d5 in one move, so parsing throws.
        MoveParser.parse("1. cd5", new ParserState(new Board()));
    }
}
