/*
 * Each constant equals its R.string namesake, so puzzle code can name its texts through this class
 * alone; the values are resource ids, which Context.getString or setText turns into text.
 */
package app.ui;

import elmelio.checkers.damas.brazilian.R;

/**
 * The texts that the puzzles show.
 */
public class Strings {
    public static final int term_settings_difficulty = R.string.term_settings_difficulty;
    public static final int term_debutes_moves = R.string.term_debutes_moves;
    public static final int term_composition_solved = R.string.term_composition_solved;
    public static final int term_message_congratulations = R.string.term_message_congratulations;
    public static final int term_composition_you_solve_problem = R.string.term_composition_you_solve_problem;
    public static final int term_button_cancel = R.string.term_button_cancel;
    public static final int term_button_move_next = R.string.term_button_move_next;
    public static final int term_button_ok = R.string.term_button_ok;
}
