/*
 * Puzzle with alternative solution lines: subclasses decide whether a move from one square to
 * another matches their line. addVariation adds a ProblemGame with the same number, difficulty and
 * position but a different notation, and the caller checks each one when the main line rejects a
 * move.
 */
package app.puzzle.game;

import app.velreza.ui.ProblemGame;
import app.engine.model.Position;

import java.util.ArrayList;
import java.util.List;

/* Puzzle that can be solved in several ways. */

public abstract class PuzzleBranch extends PuzzleGame 
{

	public PuzzleBranch(int puzzleNumber, int difficulty, String puzzleDelimitedText, 
			boolean starred, boolean solved, String positionData) {
		super(puzzleNumber, difficulty, puzzleDelimitedText, starred, solved, positionData);
	}

	public List<PuzzleGame> variations = null;
	
	public abstract boolean isValidMove(Position sourcePosition,
					  Position targetPosition);


    public PuzzleBranch addVariation(String notation)
    {
        // The list is created on the first variation, so it stays null for puzzles without
        // alternatives.
        if (variations == null)
            variations = new ArrayList<PuzzleGame>();

        PuzzleGame comp = new ProblemGame(puzzleNumber, difficulty, positionData, notation);

        /* Variations do not take a sequence id of their own */
        idCounter--;
        variations.add(comp);

        // Returns this so several addVariation calls can be chained.
        return this;
    }
}
