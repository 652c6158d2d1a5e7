/*
 * Lets the user set up a board position and start a new game from it. The board composer lives on
 * the app-wide `BaseGame`. It is created the first time and reused each time this screen opens,
 * with the operation reset to Move. Toggle buttons choose what a tap on the board does. Start
 * turns the composed board into a saved game and adds it to the app-wide list. `onDestroy` clears
 * the composer's links to this screen, because the composer outlives it.
 */
package elmelio.ui.games;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.velreza.ui.game.VelrezaComposer;
import app.ui.SoundPlayer;
import elmelio.checkers.damas.brazilian.R;
import app.gui.game.BaseGame;
import app.games.ui.BoardComposer;
import app.games.ui.ComposerCallback;
import app.games.ui.MessageSlideListener;
import app.util.AppSettings;
import app.util.Callback;
import app.util.StringUtils;
import common.android.view.screen.layout.util.MoveParser;

public class ComposeBoardActivity extends Activity {
	public BoardComposer composer = null;
	public SoundPlayer soundPlayer;

	/**
	 * The sound player is created on first use from the app-wide settings instance.
	 */
	public SoundPlayer getSoundPlayer() {
		if (soundPlayer == null) {
			soundPlayer = new SoundPlayer(AppSettings.instance.context,
					AppSettings.instance);
		}
		return soundPlayer;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Need to force before onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the screen on while composing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		MoveParser.setupWindow(this);
		MoveParser.setupScreen(this, true, true);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.compose_board_game);

		BaseGame baseGame = (BaseGame) AppSettings.instance;

		if (baseGame != null) {
			// The composer is kept on the app-wide game, so pieces already placed are still there
			// the next time this screen opens.
			if (baseGame.boardComposer == null) {
				baseGame.boardComposer = new VelrezaComposer(baseGame);
			}
			if (baseGame.boardComposer != null) {
				RelativeLayout boardContainer = (RelativeLayout)findViewById(R.id.boardContainer);

				composer = baseGame.boardComposer;
				composer.operation = BoardComposer.Operation.Move;
				composer.callback = new ComposerCallback() {
				};
				// Runs when the composed board changes, and brings the composer up to date.
				composer.changeListener = new Callback() {
					@Override
					public void accept(Object info) {
						composer.update();
						String msg = "";
						if (!StringUtils.isNullOrEmpty(msg)) {
							((TextView)findViewById(R.id.txtInfo)).setText(msg);
						}
					}
				};

				View composerView = composer.createView(this);
				composerView.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 100));
				boardContainer.addView(composerView);

				// Once the composer view is added to the container, the board is loaded into it,
				// then the controls and view are refreshed.
				composer.loadBoard();
				composer.updateControls();
				composer.refreshView();
			}
		}
	}

	/**
	 * The composer outlives this screen, so it lets go of the screen's listeners and views here.
	 */
	@Override
	protected void onDestroy() {
		// Links are cleared only if the composer still belongs to this screen, so a newer screen
		// that has taken it over keeps its own.
		if (composer != null && composer.activity == this) {
			composer.callback = null;
			composer.changeListener = null;
			composer.activity = null;
			composer.view = null;
		}
		super.onDestroy();
	}

	public void onClickStart(View button) {
		// The composer builds the new game from the board as it is now. The game is added to the
		// app-wide list and the screen closes.
		SavedBoardGame game = composer.createGame();
		BaseGame curGame = (BaseGame) AppSettings.instance;
		curGame.addGame(game);

		finish();
	}

	public void onClickOperation(View button) {
		ToggleButton btnMove = (ToggleButton)findViewById(R.id.btnMove);
		ToggleButton btnCopy = (ToggleButton)findViewById(R.id.btnCopy);
		ToggleButton btnRemove = (ToggleButton)findViewById(R.id.btnRemove);
		ToggleButton btnChange = (ToggleButton)findViewById(R.id.btnChangeFigure);
		// The four toggles work as one group: tapping one unchecks the other three, and the tapped
		// one keeps the state the tap gave it. The buttons are updated even when there is no
		// composer, but the operation is then left unchanged.
		if (button.getId() == R.id.btnChangeFigure) {
			btnCopy.setChecked(false);
			btnRemove.setChecked(false);
			btnMove.setChecked(false);
			if (composer == null)
				return;
			composer.operation = BoardComposer.Operation.ChangeFigure;
		} else if (button.getId() == R.id.btnMove) {
			btnCopy.setChecked(false);
			btnRemove.setChecked(false);
			btnChange.setChecked(false);
			if (composer == null)
				return;
			composer.operation = BoardComposer.Operation.Move;
		} else if (button.getId() == R.id.btnCopy) {
			btnMove.setChecked(false);
			btnRemove.setChecked(false);
			btnChange.setChecked(false);
			if (composer == null)
				return;
			composer.operation = BoardComposer.Operation.Copy;
		} else if (button.getId() == R.id.btnRemove) {
			btnMove.setChecked(false);
			btnCopy.setChecked(false);
			btnChange.setChecked(false);
			if (composer == null)
				return;
			composer.operation = BoardComposer.Operation.Remove;
		}
	}

	public void onClickBookmark(View button) {
		if (composer != null) {
			// Each tap flips the composer's bookmark flag.
			composer.bookmarked = !composer.bookmarked;
		}
	}

	public void onClickMessage(View button) {
		if (composer != null) {
			composer.dismissMessage();
			RelativeLayout messageArea = (RelativeLayout)findViewById(R.id.containerBookmarkMessage);
			// Slides the message area left by its own width over 500 ms. The slide listener gets
			// the same distance.
			float dist = messageArea.getWidth();
			ObjectAnimator anim = ObjectAnimator.ofFloat(messageArea,
					"translationX", -dist);
			anim.setDuration(500);
			anim.addListener(new MessageSlideListener(this, "",
					messageArea, dist));
			anim.start();
			getSoundPlayer().play(getSoundPlayer().whiteMoveSound(), 2.0f);
		}
	}

	public void onClickRefresh(View button) {
		composer.refresh(this);
	}

	public void onClickCancel(View button) {
		finish();
	}
}
