/*
 * Holds one puzzle's metadata: number, difficulty, star and solved flags, position text and an
 * optional move list. Each construction takes the next value of a static counter as its sequence
 * id. The solution length counts full moves from the recorded half-moves and is cached after the
 * first computation.
 */
package app.puzzle.game;

import java.util.List;

public class PuzzleBase {

	public boolean starred = false; /* Marked with stars in the description */
	public boolean solved = false; /* Determines whether this composition is solved */
	public int difficulty = 1;
	
	public int puzzleNumber = 0;
	
	/* Sequential id, starting from 1 */
	public int sequenceId = 0;
	
	/* Position data */
	public String positionData = "";
	
	
	/* Extracted moves */
	public List<MoveRecord> moves;
	public int solutionLengthCache;
	
	public int getSolutionLength() {
		if (moves == null)
			return 0;
		
		// Zero marks an uncomputed cache; an odd count rounds up, e.g. 5 half-moves give 5/2 + 5%2
		// = 3.
		if (solutionLengthCache == 0)
			solutionLengthCache = moves.size()/2 + moves.size()%2;
		
		return solutionLengthCache;
	}
	
	public static int idCounter;
	
	public  PuzzleBase(int puzzleNumber, int difficulty, String puzzleDelimitedText, 
			boolean starred, boolean solved, String positionData)  {
		this.difficulty = difficulty;
		this.puzzleNumber = puzzleNumber;
		
		// Incrementing before assignment makes the first id 1.
		idCounter++;
		sequenceId = idCounter;
		
		this.positionData = positionData;
		this.starred = starred;
		this.solved = solved;
		moves = null;
		solutionLengthCache = 0;
	}
	
	/**
	 * Returns null here; PuzzleGame overrides it to return itself.
	 */
	public GameAware bindTo(PuzzleBase puzzle) {
		return null;
	}

}
