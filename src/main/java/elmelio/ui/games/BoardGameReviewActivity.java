/*
 * Shows a saved board game for step-by-step review, letting the user move through its moves,
 * switch between or delete saved games, and start a new game from the position on screen. The
 * app-wide `AppSettings.instance`, cast to `BaseGame`, supplies the list of saved games and the
 * last one played. A `ReviewController` owns the board, its move list and `position`, and the live
 * board state. The click handlers change that position or swap in a new controller, and then call
 * `updateHistory()` to rebuild the move list text.
 */
package elmelio.ui.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velreza.ui.game.ReviewController;
import app.engine.logic.Board;
import app.engine.logic.Move;
import app.engine.velreza.moves.MoveApplier;
import app.engine.model.Color;
import elmelio.checkers.damas.brazilian.R;
import app.gui.game.BaseGame;
import app.games.ui.GameController;
import app.util.AppSettings;
import app.util.StringUtils;
import common.android.view.screen.layout.util.MoveParser;

import java.util.List;

public class BoardGameReviewActivity extends Activity {

	/**
	 * Declared as `GameController`, but every handler casts it to `ReviewController`, so it must
	 * always hold one.
	 */
	public GameController controller = null;
	public View boardView = null;
	public View sidePanel = null;
	/**
	 * Counts taps on go-to-start; nothing in this class reads it.
	 */
	public int gotoStartCount = 0;
	
	/**
	 * The saved game under review; the next, previous and remove handlers find their place in the
	 * saved-game list by looking this object up.
	 */
	public SavedBoardGame currentGame = null;

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		// Need to force before onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		MoveParser.setupWindow(this);
		MoveParser.setupScreen(this, true, true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board_game_review);

		// When there is no app-wide game, the layout is shown with no board, and `controller`
		// stays null.
		BaseGame game = (BaseGame) AppSettings.instance;
		
		if (game != null) {
			currentGame = game.lastGame;

			controller = new ReviewController(currentGame);
			controller.initialize();
			controller.display();

			Button gameLeftButton = (Button)findViewById(R.id.btnGameLeft);
			Button gameRightButton = (Button)findViewById(R.id.btnGameRight);
			ImageButton gameLeftImgButton = (ImageButton)findViewById(R.id.btnGameLeftWrapper);
			ImageButton gameRightImgButton = (ImageButton)findViewById(R.id.btnGameRightWrapper);
			
			// The left and right game buttons in the layout are hidden on this screen.
			gameLeftButton.setVisibility(View.GONE);
			gameRightButton.setVisibility(View.GONE);
			gameLeftImgButton.setVisibility(View.GONE);
			gameRightImgButton.setVisibility(View.GONE);
			
			RelativeLayout reviewContainer = (RelativeLayout)findViewById(R.id.reviewGameParent);
			sidePanel = controller.createSidePanel(this);
			if (sidePanel != null) {
				reviewContainer.addView(sidePanel);
			}
			
			RelativeLayout boardContainer = (RelativeLayout)findViewById(R.id.boardContainer);
			boardView = controller.createBoardView(this, false);
			// When the side panel is visible, the board gets a 62dp top margin so it sits below
			// the panel.
			int topMargin = (int)MoveParser.dpToPixels(62.0F, this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 100);
			if (sidePanel != null && sidePanel.getVisibility() != View.GONE) {
				params.setMargins(0, topMargin, 0, 0);
			}
			else {
				params.setMargins(0, 0, 0, 0);
			}
			boardView.setLayoutParams(params);
			boardContainer.addView(boardView);
			
			updateHistory();
		}
	}

	/**
	 * Builds the move list as HTML. It shows one page of up to 40 moves, marks cut-off moves with
	 * "..", and colours the current move white.
	 */
	public void updateHistory() {
		final int PAGE_SIZE = 40;

		ReviewController reviewController = (ReviewController) controller;
		Board board = reviewController.board;
		String notation = "";
		if (board != null) {
			List<Move> moves = board.moves;
			// First move of the page that holds the current move.
			int firstShown = (board.getCurrentMoveNumber() - 1) / PAGE_SIZE * PAGE_SIZE + 1;
			if (firstShown > 1) {
				notation = ".. ";
			}
			else {
				notation = "";
			}
			int index = 1;
			boolean afterWhiteMove = false;
			int moveNumber = 1;
			for (Move move : moves) {
				// A move is hidden only if it comes before the page and is not among the last 40
				// moves. With 50 moves and firstShown 41, moves 11 to 40 stay visible, so a short
				// game still fills a page.
				boolean visible = !(index < firstShown && index <= moves.size() - PAGE_SIZE);
				// Output stops after 42 moves past the page start. With firstShown 41, move 84
				// adds " .." instead of itself.
				if (visible && index > firstShown + PAGE_SIZE + 2) {
					notation = notation + " ..";
					break;
				}
				if (move.color == Color.WHITE) {
					// A number goes in front of a white move only when the move before it was not
					// white, so white moves in a row share one number. The counter goes up even
					// for hidden moves, so the numbers stay right on later pages.
					if (!afterWhiteMove) {
						if (visible) {
							notation = notation + moveNumber + ".";
						}
						moveNumber++;
					}
					afterWhiteMove = true;
				}
				else {
					afterWhiteMove = false;
				}
				if (visible) {
					// Highlight the current move.
					if (index == reviewController.board.getCurrentMoveNumber()) {
						notation = notation + "<font color=\"#ffffff\">" + move.toString() + "</font> ";
					}
					else {
						notation = notation + move.toString() + " ";
					}
				}
				index++;
			}
			// Takes off the trailing space left after the last move.
			notation = StringUtils.trimChar(notation, ' ');
		}

		TextView txtHistory = (TextView)findViewById(R.id.txtHistory);
		if (StringUtils.isNullOrEmpty(notation)) {
			txtHistory.setVisibility(View.INVISIBLE);
		}
		else {
			txtHistory.setText(Html.fromHtml(notation));
			txtHistory.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * `position` counts the moves applied. After it is increased, `moves.get(position - 1)` is the
	 * move to play. At the last move nothing is applied, but the history is still redrawn.
	 */
	public void onClickNext(View button) {
		ReviewController reviewController = (ReviewController) controller;
		Board board = reviewController.board;
		Move move;
		if (!(board.position < board.moves.size() && board.moves.size() > 0)) {
			move = null;
		}
		else {
			board.position++;
			move = board.moves.get(board.position - 1);
		}
		if (move != null) {
			try {
				new MoveApplier(reviewController.boardState).apply(null, move, true);
				reviewController.updateMove(move);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		updateHistory();
	}
	
	/**
	 * Reduces `position` first, so `moves.get(position)` is the move being undone. At position 0
	 * nothing changes.
	 */
	public void onClickPrevious(View button) {
		ReviewController reviewController = (ReviewController) controller;
		Board board = reviewController.board;
		Move move;
		if (!(board.position > 0 && board.moves.size() > 0)) {
			move = null;
		}
		else {
			// The position changes before `revert` runs, so it has already moved even if `revert`
			// throws.
			board.position--;
			move = board.moves.get(board.position);
		}
		if (move != null) {
			try {
				new MoveApplier(reviewController.boardState).revert(move);
				reviewController.updateMove(move);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		updateHistory();
	}
	
	public void onClickGoToStart(View button) {
		gotoStartCount++;
		controller.goToStart();
		updateHistory();
	}
	
	/**
	 * Copies the saved game's fields into a new game. Its history is the whole move list, and its
	 * board is the position shown now. The new game is added to the app-wide list and the screen
	 * closes.
	 */
	public void onClickStart(View button) {
		ReviewController reviewController = (ReviewController) controller;
		SavedBoardGame curGame = reviewController.savedGame;
		SavedBoardGame newGame = new SavedBoardGame();
		newGame.Title = curGame.Title;
		newGame.Description = curGame.Description;
		newGame.Created = curGame.Created;
		newGame.WhitePlayerDuration = curGame.WhitePlayerDuration;
		newGame.BlackPlayerDuration = curGame.BlackPlayerDuration;
		newGame.IsSinglePlayer = curGame.IsSinglePlayer;
		newGame.MyColorIsWhite = curGame.MyColorIsWhite;
		newGame.BeginWhites = curGame.BeginWhites;
		newGame.BoardData = curGame.BoardData;
		newGame.History = curGame.History;
		newGame.CustomData = curGame.CustomData;
		
		// Make full history.
		Board board = reviewController.board;
		Board fullBoard = null;
		String notation = board.toNotation();
		Move startMove = null;
		try {
			// The board is rebuilt from its notation and moved to the end, so the new history
			// keeps moves after the current position too.
			fullBoard = Board.fromNotation(notation);
			fullBoard.setPosition(board.position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		while (fullBoard.position < fullBoard.moves.size()) {
			fullBoard.advance();
		}
		// Replace history.
		newGame.History = fullBoard.toNotation();
		newGame.BoardData = reviewController.boardState.getBoardData();
		
		// Take the next move from the current position.
		if (board.position < board.moves.size()) {
			startMove = board.moves.get(board.position);
		}
		if (startMove != null) {
			newGame.BeginWhites = startMove.color == Color.WHITE;
		}
		
		BaseGame game = (BaseGame) AppSettings.instance;
		game.addGame(newGame);
		
		finish();
	}
	
	public void onClickNextGame(View button) {
		BaseGame baseGame = (BaseGame) AppSettings.instance;
		
		if (baseGame == null) {
			return;
		}
		
		SavedBoardGame nextGame = null;
		int current = baseGame.getGames().indexOf(currentGame);
		if (current >= 0) {
			// Wraps around to the start. With 3 games, index 2 goes to 0. If the current game is
			// not in the list, indexOf gives -1 and nothing changes.
			int next = (current + 1) % baseGame.getGames().size();
			if (next >= 0) {
				nextGame = baseGame.getGames().get(next);
			}
		}

		if (nextGame == null) {
			return;
		}
		
		currentGame = nextGame;
		// A new controller replaces the old one, and it is reset and redrawn instead of
		// initialized.
		controller = new ReviewController(currentGame);
		controller.reset();

		updateHistory();
		controller.redraw();
	}

	public void onClickPreviousGame(View button) {
		BaseGame baseGame = (BaseGame) AppSettings.instance;
		
		if (baseGame == null) {
			return;
		}

		SavedBoardGame previousGame = null;
		int current = baseGame.getGames().indexOf(currentGame);
		
		if (current >= 0) {
			current--;
		}
		
		// Index 0 wraps to the last game: with 3 games, 0 becomes -1, then 2. A game missing from
		// the list (indexOf -1) also goes to the last game. An empty list gives -1, and nothing
		// happens.
		if (current == -1) {
			current = baseGame.getGames().size()-1;
		}

		if (current >= 0) {
			previousGame = baseGame.getGames().get(current);
		}

		if (previousGame == null) {
			return;
		}
		
		currentGame = previousGame;
		controller = new ReviewController(currentGame);
		controller.reset();

		updateHistory();
		controller.redraw();
	}

	public void onClickRemoveGame(View button) {
		BaseGame baseGame = (BaseGame) AppSettings.instance;
		
		if (baseGame == null) {
			return;
		}
		
		// Move to the previous game before removing the current one.
		SavedBoardGame oldGame = currentGame;
		onClickPreviousGame(null);
		
		baseGame.removeGame(oldGame);
	}
	
	public void onClickCancel(View button) {
		finish();
	}
	
	/**
	 * Marks an Intent with the "DisableGamesNavigation" extra. This class never reads it.
	 */
	public static void putDisableNavigation(Intent intent) {
		intent.putExtra("DisableGamesNavigation", true);
	}
}
