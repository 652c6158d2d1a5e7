/*
 * Holds the colour bitboards and search settings that subclasses read in evaluate; kings is a
 * single board for both colours.
 */
package checkers.eval;

/**
 * Base of the board evaluators: the position as bitboards of the 32 dark squares, bit i for
 * square i, which a caller sets before evaluate.
 */
public abstract class BoardEvaluator {

    public static final int[] SQUARE_MASKS = new int[32];

    static {
        for (int i = 0; i < 32; i++)
            SQUARE_MASKS[i] = 1 << i;
    }

    public int blackPieces;
    public int whitePieces;
    public int kings;

    public final int maxDepth;
    public final boolean doCutoffs;

    public BoardEvaluator(int maxDepth, boolean doCutoffs) {
        this.maxDepth = maxDepth;
        this.doCutoffs = doCutoffs;
    }

    /** The position's score for player. */
    public abstract int evaluate(int player);
}
