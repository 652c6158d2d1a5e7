/*
 * Checks that registerMoves passes all 105 lines of OpeningBook to the shared MoveBook instance.
 * Each line is a comma-separated run of moves such as c3d4,f6g5,g3h4.
 */
package velreza.openings;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Arrays;

import velreza.app.logic.engine.book.MoveBook;

public class OpeningBookTest {

    @Test
    public void registerMovesHandsEveryLineToTheMoveBook() {
        OpeningBook.registerMoves();
        assertEquals(105, OpeningBook.openingMoves.length);
        assertTrue(MoveBook.instance.lines.containsAll(Arrays.asList(OpeningBook.openingMoves)));
        assertTrue(MoveBook.instance.lines.contains("c3d4,f6g5,g3h4"));
    }
}
