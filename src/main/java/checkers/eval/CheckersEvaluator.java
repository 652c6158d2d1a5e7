/*
 * Scores a checkers position from the black, white and king bitboards and the square masks that
 * the superclass provides. evaluate unpacks the 32 playable squares into the padded squares array
 * and counts men and kings. It then calls evaluateScore, which reads those shared fields, so
 * evaluateScore and getPhase give meaningful results only after that fill. Scores are built from
 * white's point of view and negated at the end when black is the side asked for. Positions with
 * eight or fewer pieces are passed to evaluateEndGame, which uses material and per-square tables
 * instead of the middle-game pattern terms.
 */
package checkers.eval;

/**
 * Checkers board evaluator.
 */
public class CheckersEvaluator extends BoardEvaluator {

    /**
     * Square contents
     */
    private static final int CELL_EMPTY = 0;
    /**
     * Each code joins a colour bit (1 black, 2 white) with 4 for a man or 8 for a king, so the
     * masks below test colour or man-ness separately; for example CELL_WHITE_KING & CELL_MAN_MASK
     * is zero, but CELL_WHITE_KING & CELL_WHITE_MASK is not.
     */
    private static final int CELL_BLACK = 5; // 1 | 4
    private static final int CELL_BLACK_KING = 9; // 1 | 8
    private static final int CELL_WHITE = 6; // 2 | 4
    private static final int CELL_WHITE_KING = 10; // 2 | 8

    private static final int CELL_BLACK_MASK = 0x01;
    private static final int CELL_WHITE_MASK = 0x02;
    private static final int CELL_MAN_MASK = 0x04;

    /**
     * These equal the colour mask bits, and evaluateScore compares its side argument against them.
     */
    private static final int BLACK = 1;
    private static final int WHITE = 2;

    /**
     * Only the cells listed in SQUARE_ORDER are written, so cells 9, 18, 27 and 36 between groups
     * and the cells outside 5..40 keep Java's default 0, which reads as CELL_EMPTY; the pattern
     * code relies on this when it looks at neighbours at offsets 4 and 5.
     */
    public int[] squares = new int[46];
    /**
     * Recounted by every evaluate call and read by evaluateScore, evaluateEndGame and getPhase.
     */
    public int whiteMen;
    public int blackMen;
    public int whiteKings;
    public int blackKings;
    /**
     * evaluate sets this to 0, and it is read only in the win returns, so a win scores exactly
     * plus or minus 20000.
     */
    public int score;

    /**
     * Maps bit index i of SQUARE_MASKS to its padded cell; within each group of four the cells run
     * downwards, so index 0 lands on cell 8 and index 3 on cell 5.
     */
    public static final int[] SQUARE_ORDER = {8, 7, 6, 5, 13, 12, 11, 10, 17, 16, 15, 14, 22, 21, 20, 19,
                26, 25, 24, 23, 31, 30, 29, 28, 35, 34, 33, 32, 40, 39, 38, 37};

    /**
     * Game phases
     */
    public enum GamePhase { OPENING, MIDGAME, ENDGAME }

    /**
     * Evaluates current board state
     *
     * @param player side to evaluate for; BLACK selects black, anything else white
     */
    @Override
    public int evaluate(int player)
    {
        // This pass through the board both
        // counts the pieces and loads the 32 squares
        // into a padded array that helps with the evaluation.
        //
        score = 0;
        // The counters are fields that outlive a call, so they must be cleared before this pass
        // adds to them.
        whiteMen = blackMen = whiteKings = blackKings = 0;

        int blackKing = blackPieces & kings;
        int whiteKing = kings & whitePieces;


        // Every one of the 32 playable cells is written on each pass, including empty ones, so
        // nothing from an earlier position survives.
        for (int i=0; i<32; i++) {

            int sq = SQUARE_MASKS[i];
            // Black is tested first, so a square set in both colour bitboards is recorded as
            // black.
            if ((blackPieces & sq) != 0)
            {
                if ((sq & blackKing) != 0)
                {
                    squares[SQUARE_ORDER[i]] = CELL_BLACK_KING;
                    blackKings += 1;
                }
                else
                {
                    squares[SQUARE_ORDER[i]] = CELL_BLACK;
                    blackMen += 1;
                }
            }
            else if ((whitePieces & sq) != 0)
            {
                if ((sq & whiteKing) != 0)
                {
                    squares[SQUARE_ORDER[i]] = CELL_WHITE_KING;
                    whiteKings += 1;
                }
                else
                {
                    squares[SQUARE_ORDER[i]] = CELL_WHITE;
                    whiteMen += 1;
                }
            }
            else
            {
                squares[SQUARE_ORDER[i]] = CELL_EMPTY;
            }
        }

        // Any player value other than BLACK is scored for white.
        int side = (player==BLACK) ? BLACK : WHITE;
        // With alpha and beta both 0 and firstMove false, the lazy test in evaluateScore returns
        // the material estimate whenever its magnitude is at least 64, for example on a one-man
        // lead worth 100.
        return evaluateScore(side, 0, 0, false);
    }



    /**
     * Default constructor
     */
    public CheckersEvaluator()
    {
        // Both constructors pass 20 to the superclass; they differ only in the cut-off flag.
        super(20, false);
    }
    
    public CheckersEvaluator(boolean doCutoffs) {
        super(20, doCutoffs);
    }

    /**
     * Evaluates the current position for a single side
     *
     * @param side side to evaluate for
     * @param alpha alpha parameter
     * @param beta beta parameter
     * @param firstMove when false, a lazy cut-off against alpha/beta is allowed
     * @return position score
     */
    public int evaluateScore(int side, int alpha, int beta, boolean firstMove)
    {
        // Accumulates in white's favour: positive values are good for white until the final sign
        // flip.
        int eval = 0;

        // Check for wins
        //
        if (whiteMen==0 && whiteKings==0)
            return (side==WHITE)? (score-20000) : (20000-score);

        else if (blackMen==0 && blackKings==0)
            return (side==BLACK)? (score-20000) : (20000-score);


        // The end-game branch returns before the lazy cut-off and the pattern terms, so none of
        // them apply to it.
        GamePhase phase = getPhase();
        if (phase == GamePhase.ENDGAME)
        {
            eval = evaluateEndGame(side);
            return eval;
        }

        // Men count 100 and kings 300.
        eval = 100*(whiteMen - blackMen)
             + 300*(whiteKings - blackKings);

        // Adds a share of the lead that grows as material shrinks; with 8 white men against 7
        // black men, 100 plus 100*200/1500 gives 113 after integer division. The divisor cannot be
        // zero because both sides still have a piece here.
        eval += (eval * 200) / (100 * (whiteMen + blackMen) +
                                  300 * (whiteKings + blackKings));

        // When the king counts differ and black has none, white has some; white then gets 200
        // unless it trails by more than two men, and the mirror case takes 200 from eval.
        if (blackKings==whiteKings) {
        }
        else if ((blackKings == 0) && (whiteMen>=blackMen-2)) {
            eval += 200;
        }
        else if ((whiteKings == 0) && (blackMen>=whiteMen-2)) {
            eval -= 200;
        }

        // Shrinks a lead to three quarters when the trailing side has a king; the arithmetic shift
        // rounds down, so -101 becomes -303>>2 = -76.
        if (whiteKings>0 && eval<0) eval = eval*3 >> 2;
        if (blackKings>0 && eval>0) eval = eval*3 >> 2;

       // lazy is the estimate from side's view, and 64 is the margin that the remaining terms are
       // assumed not to exceed.
       if (!firstMove) {
            int lazy = (side==BLACK) ? -eval : eval;
            if (lazy - 64 >= beta) return lazy;
            if (lazy + 64 <= alpha) return lazy;
        }

        int backRank = 0;
        // Back rank: the table is indexed by which home-row
        // squares still hold a man.
        //
        int[] cornerAdj = {0,-1, 1,0, 3,3,3,3, 2,2,2,2, 4,4, 8,7,
                           1,0, 1,0, 3,3,3,3, 2,2,2,2, 4,4, 8,7};
        int idx = 0;
        // Bits 1, 2, 4 and 8 mark a man of either colour on cells 5 to 8, and 16 marks a white man
        // on 13; men only on 5 and 8 give idx 9 and cornerAdj[9] = 2.
        if ((squares[5] & CELL_MAN_MASK) >0) idx += 1;
        if ((squares[6] & CELL_MAN_MASK) >0) idx += 2;
        if ((squares[7] & CELL_MAN_MASK) >0) idx += 4;
        if ((squares[8] & CELL_MAN_MASK) >0) idx += 8;
        if (squares[13] == CELL_WHITE) idx += 16;
        backRank = cornerAdj[idx] ;

        idx = 0;
        // Same lookup for the far edge, with the bit order reversed over cells 40 down to 37 and
        // 16 for a black man on 32; it is subtracted, so both edges share one table.
        if ((squares[37] & CELL_MAN_MASK) >0) idx += 8;
        if ((squares[38] & CELL_MAN_MASK) >0) idx += 4;
        if ((squares[39] & CELL_MAN_MASK) >0) idx += 2;
        if ((squares[40] & CELL_MAN_MASK) >0) idx += 1;
        if (squares[32] == CELL_BLACK) idx += 16;
        backRank -= cornerAdj[idx];

        // The back-rank difference counts three times as much in the opening.
        eval += (phase==GamePhase.OPENING) ? (3*backRank) : backRank;

        // Balance of men between the two flanks.
        //
        if (whiteMen == blackMen) {
            // The low nibble counts black men,
            // bits 8..11 count white men.
            //
            int[] colPts = {0,0,0,0,0, 1,256,0, 0,16,4096,0, 0,0,0,0,0 };
            // Indexed by cell code, black men add 1, white men 256, black kings 16 and white kings
            // 4096, so masking the low nibble and bits 8..11 yields counts of men alone; at most
            // twelve cells per flank means no nibble can overflow into the next.
            int leftFlank = colPts[squares[5]] + colPts[squares[14]] + colPts[squares[23]] + colPts[squares[32]]
                  + colPts[squares[10]] + colPts[squares[19]] + colPts[squares[28]] + colPts[squares[37]]
                  + colPts[squares[6]] + colPts[squares[15]] + colPts[squares[24]] + colPts[squares[33]];
            int blackLeft = leftFlank & 0x0F;
            int whiteLeft = (leftFlank >> 8) & 0x0F;
            // A flank empty of black men helps white by 10, and a flank empty of white men costs
            // white 10.
            if (blackLeft == 0) eval+=10;
            if (whiteLeft == 0) eval-=10;

            int rightFlank = colPts[squares[12]] + colPts[squares[21]] + colPts[squares[30]] + colPts[squares[39]]
                  + colPts[squares[8]] + colPts[squares[17]] + colPts[squares[26]] + colPts[squares[35]]
                  + colPts[squares[13]] + colPts[squares[22]] + colPts[squares[31]] + colPts[squares[40]];
            int blackRight = rightFlank & 0x0F;
            int whiteRight = (rightFlank >> 8) & 0x0F;
            if (blackRight == 0) eval+=10;
            if (whiteRight == 0) eval-=10;

            // An imbalance of two or more men between flanks costs twice the gap; white men split
            // 5 and 1 subtract 8.
            if (Math.abs(whiteLeft - whiteRight) >= 2) eval -= Math.abs(whiteLeft - whiteRight) << 1;
            if (Math.abs(blackLeft - blackRight) >= 2) eval += Math.abs(blackLeft - blackRight) << 1;
            // If every white man sits on a flank, so none is on the centre cells left out above,
            // white loses 4; the black case gives white 4.
            if (whiteLeft + whiteRight == whiteMen) eval -= 4;
            if (blackLeft + blackRight == blackMen) eval += 4;
        }

        // Empty double-corner squares
        //
        if (squares[5]==CELL_EMPTY && squares[10]==CELL_EMPTY) {
            // Both cells 5 and 10 empty gives white 8, reduced to 3 when cell 6 is also empty; the
            // block below mirrors this for cells 40, 35 and 39.
            eval += 8;
            if (squares[6]==CELL_EMPTY) eval -= 5;
        }
        if (squares[40]==CELL_EMPTY && squares[35]==CELL_EMPTY) {
            eval -= 8;
            if (squares[39]==CELL_EMPTY) eval+=5;
        }

        // White piece chains
        //
        if (squares[21]>0 && (squares[21] & CELL_WHITE_MASK) != 0) {
            // A white piece on 21 earns 1; each supporting pair behind it (16 then 11, 17 then 13)
            // adds 1 if its far cell is white or subtracts 1 if that cell is empty, and a black
            // far cell changes nothing.
            eval++;
            if ((squares[16] & CELL_WHITE_MASK) != 0) {
                if ((squares[11] & CELL_WHITE_MASK) != 0) eval++;
                else if (squares[11]==CELL_EMPTY) eval--;
            }
            if ((squares[17] & CELL_WHITE_MASK) != 0) {
                if ((squares[13] & CELL_WHITE_MASK) != 0) eval++;
                else if (squares[13]==CELL_EMPTY) eval--;
            }
        }
        if (squares[20]>0 && (squares[20] & CELL_WHITE_MASK) != 0) {
            eval++;
            if ((squares[15] & CELL_WHITE_MASK) != 0) {
                if ((squares[10] & CELL_WHITE_MASK) != 0) eval++;
                else if (squares[10]==CELL_EMPTY) eval--;
            }
            if ((squares[16] & CELL_WHITE_MASK) != 0) {
                if ((squares[12] & CELL_WHITE_MASK) != 0) eval++;
                else if (squares[12]==CELL_EMPTY) eval--;
            }
        }
        if (squares[16]>0 && (squares[16] & CELL_WHITE_MASK) != 0) {
            eval++;
            if ((squares[11] & CELL_WHITE_MASK) != 0) {
                if ((squares[6] & CELL_WHITE_MASK) != 0) eval++;
                else if (squares[6]==CELL_EMPTY) eval--;
            }
            if ((squares[12] & CELL_WHITE_MASK) != 0) {
                if ((squares[8] & CELL_WHITE_MASK) != 0) eval++;
                else if (squares[8]==CELL_EMPTY) eval--;
            }
        }
        // This piece scores only when cells 28, 29 and 39 are all empty, and then earns 2 plus the
        // same chain adjustments.
        if (squares[24]>0 && (squares[24] & CELL_WHITE_MASK) != 0)
        {
            if (squares[28]==CELL_EMPTY && squares[29]==CELL_EMPTY && squares[39]==CELL_EMPTY) {
                eval += 2;
                if ((squares[19] & CELL_WHITE_MASK) != 0) {
                    if ((squares[14] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[14]==CELL_EMPTY) eval--;
                }
                if ((squares[20] & CELL_WHITE_MASK) != 0) {
                    if ((squares[16] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[16]==CELL_EMPTY) eval--;
                }
            }
        }

        if (squares[29]>0 && (squares[29] & CELL_WHITE_MASK) != 0)
        {
            if (squares[38]==CELL_EMPTY) {
                eval += 2;
                if ((squares[24] & CELL_WHITE_MASK) != 0) {
                    if ((squares[19] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[19]==CELL_EMPTY) eval--;
                }
                if ((squares[25] & CELL_WHITE_MASK) != 0) {
                    if ((squares[21] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[21]==CELL_EMPTY) eval--;
                }
            }
        }

        if (squares[30]>0 && (squares[30] & CELL_WHITE_MASK) != 0)
        {
            if (squares[39]==CELL_EMPTY) {
                eval += 2;
                if ((squares[25] & CELL_WHITE_MASK) != 0) {
                    if ((squares[20] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[20]==CELL_EMPTY) eval--;
                }
                if ((squares[26] & CELL_WHITE_MASK) != 0) {
                    if ((squares[22] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[22]==CELL_EMPTY) eval--;
                }
            }
        }

        // Black piece chains
        //
        if (squares[24]>0 && (squares[24] & CELL_BLACK_MASK) != 0)
        {
            // Mirrors the white chains with opposite signs, so black structure lowers the
            // white-based score.
            eval--;
            if ((squares[28] & CELL_BLACK_MASK) != 0) {
                if ((squares[32] & CELL_BLACK_MASK) != 0) eval--;
                else if (squares[32]==CELL_EMPTY) eval++;
            }
            if ((squares[29] & CELL_BLACK_MASK) != 0) {
                if ((squares[34] & CELL_BLACK_MASK) != 0) eval--;
                else if (squares[34]==CELL_EMPTY) eval++;
            }
        }

        if (squares[29]>0 && (squares[29] & CELL_BLACK_MASK) != 0)
        {
            eval--;
            if ((squares[33] & CELL_BLACK_MASK) != 0) {
                if ((squares[37] & CELL_BLACK_MASK) != 0) eval--;
                else if (squares[37]==CELL_EMPTY) eval++;
            }
            if ((squares[34] & CELL_BLACK_MASK) != 0) {
                if ((squares[39] & CELL_BLACK_MASK) != 0) eval--;
                else if (squares[39]==CELL_EMPTY) eval++;
            }
        }

        if (squares[25]>0 && (squares[25] & CELL_BLACK_MASK) != 0)
        {
            eval--;
            if ((squares[29] & CELL_BLACK_MASK) != 0) {
                if ((squares[33] & CELL_BLACK_MASK) != 0) eval--;
                else if (squares[33]==CELL_EMPTY) eval++;
            }
            if ((squares[30] & CELL_BLACK_MASK) != 0) {
                if ((squares[35] & CELL_BLACK_MASK) != 0) eval--;
                else if (squares[35]==CELL_EMPTY) eval++;
            }
        }

        // Counts only when cell 6 is empty, giving black 2 plus chain adjustments.
        if (squares[15]>0 && (squares[15] & CELL_BLACK_MASK) != 0) {
            if (squares[6]==CELL_EMPTY) {
                eval-=2;
                if ((squares[19] & CELL_BLACK_MASK) != 0) {
                    if ((squares[23] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[23]==CELL_EMPTY) eval++;
                }
                if ((squares[20] & CELL_BLACK_MASK) != 0) {
                    if ((squares[25] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[25]==CELL_EMPTY) eval++;
                }
            }
        }
        if (squares[16]>0 && (squares[16] & CELL_BLACK_MASK) != 0) {
            if (squares[7]==CELL_EMPTY) {
                eval-=2;
                if ((squares[20] & CELL_BLACK_MASK) != 0) {
                    if ((squares[24] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[24]==CELL_EMPTY) eval++;
                }
                if ((squares[21] & CELL_BLACK_MASK) != 0) {
                    if ((squares[26] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[26]==CELL_EMPTY) eval++;
                }
            }
        }
        if (squares[21]>0 && (squares[21] & CELL_BLACK_MASK) != 0)
        {
            if (squares[16]==CELL_EMPTY && squares[17]==CELL_EMPTY && squares[6]==CELL_EMPTY) {
                eval-=2;
                if ((squares[25] & CELL_BLACK_MASK) != 0) {
                    if ((squares[29] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[29]==CELL_EMPTY) eval++;
                }
                if ((squares[26] & CELL_BLACK_MASK) != 0) {
                    if ((squares[31] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[31]==CELL_EMPTY) eval++;
                }
            }
        }

        // Single-cell terms: white on 13, 22 or 14 costs white 1, while white on 23 or 32, or on
        // 31 with 39 empty, gains 1; black on 32, 23 or 31 gains white 1, and black on 22, 13, or
        // on 14 with 6 empty, costs white 1.
        if (squares[13]>0 && (squares[13] & CELL_WHITE_MASK) != 0)
            eval--;

        if (squares[22]>0 && (squares[22] & CELL_WHITE_MASK) != 0)
            eval--;

        if (squares[14]>0 && (squares[14] & CELL_WHITE_MASK) != 0)
            eval--;

        if (squares[23]>0 && (squares[23] & CELL_WHITE_MASK) != 0)
            eval++;

        if (squares[31]>0 && (squares[31] & CELL_WHITE_MASK) != 0 && squares[39]==CELL_EMPTY)
            eval++;

        if (squares[32]>0 && (squares[32] & CELL_WHITE_MASK) != 0)
            eval++;

        if (squares[32]>0 && (squares[32] & CELL_BLACK_MASK) != 0)
            eval++;

        if (squares[23]>0 && (squares[23] & CELL_BLACK_MASK) != 0)
            eval++;

        if (squares[31]>0 && (squares[31] & CELL_BLACK_MASK) != 0)
            eval++;

        if (squares[14]>0 && (squares[14] & CELL_BLACK_MASK) != 0 && squares[6]==CELL_EMPTY)
            eval--;

        if (squares[22]>0 && (squares[22] & CELL_BLACK_MASK) != 0)
            eval--;

        if (squares[13]>0 && (squares[13] & CELL_BLACK_MASK) != 0)
            eval--;

        // Chains on squares 25 and 20 count only after the opening;
        // in the opening they are penalised instead.
        //
        if (squares[25]>0 && (squares[25] & CELL_WHITE_MASK) != 0) {
            // After the opening this is a normal chain term; in the opening the piece instead
            // costs its owner 4.
            if (phase != GamePhase.OPENING) {
                eval++;
                if ((squares[20] & CELL_WHITE_MASK) != 0) {
                    if ((squares[15] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[15]==CELL_EMPTY) eval--;
                }
                if ((squares[21] & CELL_WHITE_MASK) != 0) {
                    if ((squares[17] & CELL_WHITE_MASK) != 0) eval++;
                    else if (squares[17]==CELL_EMPTY) eval--;
                }
            }
            else eval -= 4;
        }
        if (squares[20]>0 && (squares[20] & CELL_BLACK_MASK) != 0) {
            if (phase != GamePhase.OPENING) {
                eval--;
                if ((squares[24] & CELL_BLACK_MASK) != 0) {
                    if ((squares[28] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[28]==CELL_EMPTY) eval++;
                }
                if ((squares[25] & CELL_BLACK_MASK) != 0) {
                    if ((squares[30] & CELL_BLACK_MASK) != 0) eval--;
                    else if (squares[30]==CELL_EMPTY) eval++;
                }
            }
            else eval += 4;
        }

        // A man one step from crowning with an empty square ahead.
        // The side to move gets double weight.
        //

        int crowningBonus = (phase==GamePhase.OPENING) ? 8 : 16;

        // A white man on 32..35 crowns by moving to i+4 or i+5; cell 36 is padding, so 32 crowns
        // only on 37. The bonus is doubled when side is white.
        for (int i=32; i<=35; i++)
            if ((squares[i] & CELL_WHITE_MASK)!=0 && (squares[i] & CELL_MAN_MASK)!=0)
                if (squares[i+5]==CELL_EMPTY || (i+4!=36 && squares[i+4]==CELL_EMPTY))
                    eval += side==WHITE ? (crowningBonus<<1) : crowningBonus;
        
        // A black man on 10..13 crowns by moving to i-4 or i-5; cell 9 is padding, so 13 crowns
        // only on 8. The bonus is doubled when side is black.
        for (int i=10; i<=13; i++)
            if ((squares[i] & CELL_BLACK_MASK)!=0 && (squares[i] & CELL_MAN_MASK)!=0)
                if (squares[i-5]==CELL_EMPTY || (i-4!=9 && squares[i-4]==CELL_EMPTY))
                    eval -= side==BLACK ? (crowningBonus<<1) : crowningBonus;

        // The tempo adjustment
        //

        int blackTempo = 0, whiteTempo = 0;
        // Indexed by cell; groups of three cells alternate between +4 and -4, with 0 elsewhere,
        // and only plain men are summed, because kings fail the equality tests below.
        int[] tempoAdj = {0,0,0,0,0, 0,0,0,0,0,4,4,4,0,0,
                          -4,-4,-4,0,4,4,4,0,0,-4,-4,-4,0,
                          4,4,4,0,0,-4,-4,-4,0
        };
        for (int i=10; i<=35; i++) {
            if (squares[i]>0) {
                if (squares[i]==CELL_WHITE)
                    whiteTempo += tempoAdj[i];
                else if (squares[i]==CELL_BLACK)
                    blackTempo += tempoAdj[i];
            }
        }

        // The sums are multiples of 4, so a nonzero total moves eval by at least 2; a black sum of
        // -8 adds 6. Black tempo helps white's score and white tempo lowers it.
        if (Math.abs(blackTempo)>0) eval += Math.abs(blackTempo)-2;
        if (Math.abs(whiteTempo)>0) eval -= Math.abs(whiteTempo)-2;
        
        // Opening-only terms for men on particular cells, worth 1 or 5 each way.
        if (phase==GamePhase.OPENING) {
            if (squares[15]==CELL_WHITE) eval--;
            if (squares[16]==CELL_WHITE) eval--;
            if (squares[8]==CELL_WHITE) eval+=5;

            if (squares[30]==CELL_BLACK) eval++;
            if (squares[29]==CELL_BLACK) eval++;
            if (squares[37]==CELL_BLACK) eval-=5;
        }

        // Both sides gain 2 in their own view: an internal score of 10 returns 12 for white and -8
        // for black.
        eval = (side==WHITE) ? eval+2 : -(eval-2);

        return(eval);
    }

    /**
     * Evaluates end game
     *
     * @param side side to evaluate for
     * @return position score
     */
    private int evaluateEndGame(int side)
    {

        // Same weights as the middle game, but without the trade-down scaling or the lazy cut-off.
        int eval = (300*whiteKings + 100*whiteMen) - (300*blackKings + 100*blackMen);

        // Piece totals used by the draw tests below.
        int blackCount = blackMen + blackKings;
        int whiteCount = whiteMen + whiteKings;

        // Watch for draws
        //
        if (whiteKings>0 && blackCount < whiteKings+2 && eval<0) return(0);
        // A side with kings that is behind in material scores 0 when the opponent has fewer than
        // its king count plus two pieces; one white king against two black kings gives eval -300
        // and black count 2, so the result is 0.
        if (blackKings>0 && whiteCount < blackKings+2 && eval>0) return(0);

        // A lone man against four or more pieces.
        //
        if (blackCount==1 && blackMen==1 && whiteCount>=4)
        	eval += eval>>1;
        // A lone man against four or more pieces raises the score by half; one black man against
        // four white men turns 300 into 450.
        if (whiteCount==1 && whiteMen==1 && blackCount>=4)
        	eval += eval>>1;

        // The side behind keeps half its deficit if it has a king, using an arithmetic shift that
        // rounds down.
        if (whiteKings>0 && eval<0 ) eval=eval>>1;
        if (blackKings>0 && eval>0) eval=eval>>1;

        // Kings on the long diagonal; any man there cancels both.
        //
        boolean blackOnDiagonal = false;
        boolean whiteOnDiagonal = false;
        // Walks cells 5, 10, ... 40; the first man met clears both flags and ends the scan, even
        // if a king was seen earlier.
        for (int i=5; i<=40; i+=5) {
            if (squares[i]>0) {
                if ((squares[i] & CELL_MAN_MASK) > 0) {
                    blackOnDiagonal = false;
                    whiteOnDiagonal = false;
                    break;
                }
                if (squares[i]==CELL_BLACK_KING) blackOnDiagonal = true;
                else if (squares[i]==CELL_WHITE_KING) whiteOnDiagonal = true;
            }
        }

        // A single white king holding this line against at most three black pieces is a draw if
        // white has at most two pieces or eval is below 500; the next test is the mirror for
        // black.
        if (whiteKings==1 && whiteOnDiagonal && !blackOnDiagonal && blackCount<=3
                && (whiteCount<=2 || eval<500))
            return(0);
        if (blackKings==1 && blackOnDiagonal && !whiteOnDiagonal && whiteCount<=3
                && (blackCount<=2 || eval>-500))
            return(0);

        // All four tables are indexed by padded cell from 5 to 40, and padding cells hold 0.
        int[] kingTable = {0,0,0,0,0, 2,1,0,2,0,2,1,2,2,1,2,3,2,0,1,3,3,0,0,3,3,1,0,2,3,2,1,
                           2,2,1,2,0,2,0,1,2};
        // White man values generally rise towards cells 33..35 and black man values towards
        // 10..12, so each rewards advancing towards its crowning edge; the crowning cells
        // themselves hold 0.
        int[] whiteManTable = {0,0,0,0,0, 0,0,0,0,0,2,2,2,2,4,4,4,4,0,6,6,6,6,8,8,8,8,0,10,10,10,
                               4,4,12,12,12,0,0,0,0,0};
        int[] blackManTable = {0,0,0,0,0, 0,0,0,0,0,12,12,12,4,4,10,10,10,0,8,8,8,8,6,6,6,6,0,4,4,
                               4,4,2,2,2,2,0,0,0,0,0};
        int[] tempoAdj = {0,0,0,0,0, 0,0,0,0,0,2,2,2,0,0,-2,-2,-2,0,2,2,2,0,0,-2,-2,-2,0,2,2,
                          2,0,0,-2,-2,-2,0,0,0,0,0};

        int blackTempo = 0, whiteTempo = 0;
        // Men use their side's table and add to tempo; kings use the shared king table and add no
        // tempo.
        for (int i=5; i<=40; i++) {
            if (squares[i]>0) {
                if (squares[i]==CELL_BLACK) {
                    eval -= blackManTable[i];
                    blackTempo += tempoAdj[i];
                }
                else if (squares[i]==CELL_WHITE) {
                    eval += whiteManTable[i];
                    whiteTempo += tempoAdj[i];
                }
                else if (squares[i]==CELL_BLACK_KING) {
                    eval -= kingTable[i];
                }
                else if (squares[i]==CELL_WHITE_KING) {
                    eval += kingTable[i];
                }
            }
        }

        // With steps of 2 here, a total of magnitude 2 leaves eval unchanged.
        if (Math.abs(blackTempo)>0) eval += Math.abs(blackTempo)-2;
        if (Math.abs(whiteTempo)>0) eval -= Math.abs(whiteTempo)-2;

        // Men only and equal numbers: count the occupied squares
        // on one half of the board to decide who has the opposition.
        //
        if (whiteKings==0 && blackKings==0) {
            // The count stops when the piece totals differ or any king is present.
            if (whiteMen==blackMen) {
                int total = whiteMen + blackMen;
                int occupied = 0;
                int adjust;
                if (side==WHITE) {
                    // row*9+col visits cells 5..8, 14..17, 23..26 and 32..35; the black branch
                    // visits 10..13, 19..22, 28..31 and 37..40.
                    for (int col=5; col<=8; col++)
                        for (int row=0; row<4; row++)
                            if (squares[row*9 + col] != 0) occupied++;
                    // The parity of occupied cells picks the sign, and fewer men make the
                    // adjustment larger; with 4 men in total and an odd count for white, (24-4)*2
                    // = 40, and 40/6 adds 6.
                    adjust = (occupied % 2 > 0) ? (24 - total) * 2 : (24 - total) * -2;
                }
                else {
                    for (int col=10; col<=13; col++)
                        for (int row=0; row<4; row++)
                            if (squares[row*9 + col] != 0) occupied++;
                    adjust = (occupied % 2 > 0) ? (24 - total) * -2 : (24 - total) * 2;
                }
                eval += adjust / 6;
            }
        }

        // The side to move gains 1 in its own view.
        if (side==WHITE)
            return(eval+1);
        else
            return(-(eval-1));
    }

    /**
     * Returns the game phase of the given position.
     *
     * @return game phase
     */
    public GamePhase getPhase()
    {
        // More than 19 pieces counts as the opening and 9 to 19 as the middle game; 8 or fewer
        // sends evaluateScore to the end-game scorer.
        int pieces = blackMen + whiteMen + blackKings + whiteKings;
        if (pieces > 19) return(GamePhase.OPENING);
        if (pieces > 8) return(GamePhase.MIDGAME);
        return(GamePhase.ENDGAME);
    }
	
}
