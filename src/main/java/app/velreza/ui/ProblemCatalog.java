/*
 * Builds a fresh list of four ProblemGame puzzles on every call. Layout rows run from rank 8 down
 * to rank 1, so the w in the first puzzle's sixth row stands on c3, where its solution starts.
 */
package app.velreza.ui;

import app.puzzle.game.PuzzleBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The puzzles: each a position in the board's layout format and the moves that solve it, white
 * first, entries separated by ';', a capture written square by square, "a|b" for a landing on
 * either square.
 */
public class ProblemCatalog {

    public static List<PuzzleBase> create() {
        List<PuzzleBase> puzzles = new ArrayList<>();
        // Set back to 0 before any puzzle is made, so every call begins from the same counter.
        PuzzleBase.idCounter = 0;

        // Two at one stroke.
        puzzles.add(new ProblemGame(1, 1,
            "......../......../.....b../......../...b..../..w...../......../........",
            "c3-e5-g7"));

        // A man given up opens the way to the far row.
        puzzles.add(new ProblemGame(2, 2,
            "......../..b...../......../....b.b./......../....w.w./...w..../..w.....",
            "e3-f4;g5-e3;d2-f4-d6-b8"));

        // Either pair can be taken.
        ProblemGame either = new ProblemGame(3, 1,
            "......../......../.b...b../......../.b.b..../..w...../......../........",
            "c3-e5-g7");
        // This line takes b4 and b6 instead of d4 and f6.
        either.addVariation("c3-a5-c7");
        puzzles.add(either);

        // The king takes from afar and lands on either square.
        puzzles.add(new ProblemGame(4, 2,
            "......../......../......../......../...b.b../......../......../W.......",
            "a1-e5-g3|h2"));

        return puzzles;
    }
}
