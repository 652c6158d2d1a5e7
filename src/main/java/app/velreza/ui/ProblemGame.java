/*
 * Runs a single puzzle whose expected move sequence is parsed from a notation string. Both
 * constructors bind the puzzle to the BaseGame in AppSettings.instance, reset the board through
 * initGame, and read the solved and marked state from that game. isValidMove checks each attempted
 * move only against the expected move at index movesPlayed. onPuzzleSolved records the result in
 * progress and shows a congratulation message. The moves and progress fields are set only inside
 * the constructors' try blocks, so later calls rely on that setup having completed.
 */
package app.velreza.ui;

import android.content.Context;
import android.view.View;

import app.engine.logic.Board;
import app.engine.logic.Board2;
import app.engine.board.rules.MoveRules;
import app.engine.model.Color;
import app.engine.model.Position;
import app.gui.Dialogs;
import app.gui.game.BaseGame;
import app.gui.game.BoardListener;
import app.gui.game.dialogs.DialogHelper;
import app.puzzle.game.MoveRecord;
import app.puzzle.game.PuzzleBranch;
import app.util.AppSettings;
import app.util.SavedState;

import elmelio.checkers.damas.brazilian.R;

public class ProblemGame extends PuzzleBranch implements BoardListener{

    /**
     * The cast requires AppSettings.instance to be a BaseGame. Any exception is printed and
     * swallowed, so a failing problem is still built but may have no moves, and its solved and
     * marked flags may stay as passed to the base constructor.
     */
    public ProblemGame(int id, int difficulty, String positionData, String notation){
        super(id, difficulty, notation, true, true, positionData);
        try{
            this.progress = (BaseGame)AppSettings.instance;
            // initGame runs first and resets movesPlayed to 0, which isValidMove later uses to
            // index the parsed moves.
            initGame();
            moves = MoveRecord.parseMoves(Color.WHITE, notation);
            // Solved ids are looked up as the decimal string of puzzleNumber, while marked ids are
            // looked up with the number itself.
            solved = this.progress.getSolvedProblemIds().contains(Integer.valueOf(this.puzzleNumber).toString());
            starred = this.progress.getMarkedProblemIds().contains(this.puzzleNumber);
        }catch(Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public boolean onPuzzleSolved() {


        // Points are added only when markPuzzleSolved returns true. The solved flag below is set
        // either way.
        if(progress.markPuzzleSolved(Integer.valueOf(puzzleNumber).toString()))
        {
            progress.getStatistics().points += difficulty;
        }

        solved  = true;

        // The dialog with a move-next button appears only when an activity is attached and the
        // game allows moving on; that button calls activity.onClickNext. Otherwise a plain message
        // is shown through boardView's context, so boardView must be set on that path.
        if(activity != null && progress.isMoveNextEnabled()) {
            DialogHelper.show(activity, R.string.term_message_congratulations,
                    R.string.term_composition_you_solve_problem,
                    R.string.term_button_cancel, R.string.term_button_move_next,
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.onClickNext(null);
                        }
                    });
        }
        else{
            Dialogs.showMessage(boardView.getContext(), R.string.term_message_congratulations,
                    R.string.term_composition_you_solve_problem,
                    R.string.term_button_ok);
        }
        // Returns true on every call, whether or not points were added.
        return true;
    }

    /**
     * Does the same setup as the first constructor, with challengeLevel passed as the difficulty.
     */
    public ProblemGame(boolean undoEnabled, int id, int challengeLevel, String positionData, String notation) {

        super(id, challengeLevel, notation,  true, true, positionData);

        try{
            this.progress = (BaseGame)AppSettings.instance;
            initGame();
            moves = MoveRecord.parseMoves(Color.WHITE, notation);

            solved = this.progress.getSolvedProblemIds().contains(Integer.valueOf(this.puzzleNumber).toString());
            starred = this.progress.getMarkedProblemIds().contains(this.puzzleNumber);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void onLayoutReady(Context context, View view, View view2) {

    }

    public void saveState(Context context, SavedState savedState) {
        c.b.b.b.e.p.e_2.c().a(savedState);
    }

    @Override
    public boolean isValidMove(Position from, Position to) {
        // Throws IndexOutOfBoundsException once movesPlayed reaches the number of parsed moves,
        // and needs moves to be non-null.
        String notation = moves.get(movesPlayed).notation;

        boolean isOk = false;


        // Suppose from prints as X and to as Y. The move is accepted if the notation contains
        // "X-Y", or contains "X-" together with "Y|" or "|Y", where Y sits next to a "|"
        // character.
        if(notation.contains(from.toString() + "-" + to.toString()) == true ||
                (notation.contains(from.toString() + "-") &&
                        (notation.contains(to.toString() + "|") || notation.contains("|" + to.toString())))
        )
            isOk = true;

        // This repeats the test with the squares swapped: a notation containing "Y-" with "X|" or
        // "|X" also accepts, so a listed move matches in either direction.
        if(isOk == false &&
                (notation.contains(to.toString() + "-") &&
                        (notation.contains(from.toString() + "|") || notation.contains("|" + from.toString()))))
            return true;


        // "*" in the notation stands for any square
        if(isOk == false &&
                (notation.contains(from.toString() + "-*") || notation.contains("*-" + to.toString())))
            return true;


        // Any other move is rejected. Matching uses substrings of the expected notation only;
        // legalMoves and the board are not consulted here.
        return isOk;

    }

    /**
     * Rebuilds the rules and the board from positionData, makes white the player, and stores
     * white's legal moves before redrawing highlights. Any exception is printed and swallowed, so
     * fields assigned before the failure keep their new values and later ones keep their old
     * values.
     */
    public void initGame() {
        try{
            this.movesPlayed = 0;
            this.rules = new MoveRules(new Board2(positionData));
            this.board = new Board(this.positionData);
            this.playerColor = Color.WHITE;

            this.legalMoves = this.rules.getLegalMoves(this.playerColor, null, null);
            refreshHighlights(this.boardView, null);

        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
