/*
 * Turns a semicolon-separated notation string into move records, one per entry, with the side to
 * move alternating from the given color.
 */
package app.puzzle.game;

import app.engine.model.Color;

import java.util.ArrayList;
import java.util.List;

public class MoveRecord 
{
	/* Move notation */
    public String notation = "";

    public MoveRecord(Color color, String notation)
    {
        this.notation = notation;
    }

	public static List<MoveRecord> parseMoves(Color color, String notations) {
		
		List<MoveRecord> result = new ArrayList<MoveRecord>();
				
		for (String notation : notations.split(";"))
		{
			result.add(new MoveRecord(color, notation));
				
			// Each later entry belongs to the other side, e.g. WHITE, BLACK, WHITE.
			color = color.opposite();
		}
		
		return result;
	}
}
