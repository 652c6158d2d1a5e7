/*
 * Finds the current puzzle through AppSettings.instance, which must be the BaseGame, restarts it
 * and swaps its new board view into boardContainer. onClickNext advances currentPuzzle only when
 * the game allows it, then rebuilds the screen the same way.
 */
package elmelio.ui.games;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gui.game.BaseGame;
import app.puzzle.game.PuzzleGame;
import app.ui.SoundPlayer;
import app.util.AppSettings;
import app.velreza.ui.ProblemGame;

import elmelio.checkers.damas.brazilian.R;

/**
 * Shows the game's current puzzle: its description above the board, taps going to the puzzle.
 */
public class BoardGamePuzzleActivity extends Activity {

	public SoundPlayer soundPlayer;
	public PuzzleGame puzzle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_game_puzzle);
		// Made before showPuzzle, so it already exists when the puzzle is bound to this activity.
		soundPlayer = new SoundPlayer(this, AppSettings.instance);
		showPuzzle();
	}

	public SoundPlayer getSoundPlayer() {
		return soundPlayer;
	}

	/** Starts the current puzzle from its position. */
	public void showPuzzle() {
		BaseGame game = (BaseGame) AppSettings.instance;
		// Puzzles in the list must be ProblemGame instances, because initGame is reached through
		// that cast.
		puzzle = (PuzzleGame) game.getPuzzles().get(game.currentPuzzle);
		puzzle.activity = this;
		puzzle.selectedPosition = null;
		((ProblemGame) puzzle).initGame();

		View boardView = puzzle.createView(this, false);
		puzzle.attachView(this, boardView);
		RelativeLayout boardContainer = (RelativeLayout) findViewById(R.id.boardContainer);
		// Drops the previous puzzle's board view, so only one is shown.
		boardContainer.removeAllViews();
		boardContainer.addView(boardView);
		((TextView) findViewById(R.id.txtDescription)).setText(puzzle.describe());
	}

	/** Goes on to the next puzzle, if there is one. */
	public void onClickNext(View button) {
		BaseGame game = (BaseGame) AppSettings.instance;
		if (game.isMoveNextEnabled()) {
			game.currentPuzzle++;
			showPuzzle();
		}
	}
}
