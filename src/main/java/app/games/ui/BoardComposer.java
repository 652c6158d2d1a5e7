/*
 * Edits a board in place from taps on a view that the subclass builds in makeView. createView must
 * run before update, because update and refreshView use the activity and view it stores, and
 * loadBoard or refresh must supply a board before taps arrive. Every change goes to changeListener
 * when one is set, and otherwise straight to refreshView. createGame turns the result into a saved
 * game holding only the layout, and the bookmark message is shown or hidden through the game's
 * dialog flags.
 */
package app.games.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ToggleButton;

import app.engine.logic.Board;
import app.engine.logic.Piece;
import app.engine.model.Position;
import app.gui.game.BaseGame;
import app.gui.game.BoardListener;
import app.ui.HighlightType;
import app.ui.view.BoardView;
import app.util.Callback;

import elmelio.checkers.damas.brazilian.R;
import elmelio.ui.games.SavedBoardGame;

/**
 * The board editor: taps on its board view edit the board by the current operation. Move and
 * Copy take a piece, then the free square it goes to; Remove takes a piece off; ChangeFigure
 * turns a man into a king, a king into a man of the other colour.
 */
public abstract class BoardComposer implements BoardListener {

    public enum Operation { Move, Copy, Remove, ChangeFigure }

    public static final String MESSAGE = "ComposeBoardMessage";

    public final BaseGame game;
    /**
     * Move is the starting operation, so taps first move pieces.
     */
    public Operation operation = Operation.Move;
    public ComposerCallback callback;
    /** Told of each change of the board. */
    public Callback changeListener;
    public boolean bookmarked;

    public Board board;
    /** The piece taken for Move or Copy. */
    public Position selected;
    public Activity activity;
    public BoardView view;

    public BoardComposer(BaseGame game) {
        this.game = game;
    }

    protected abstract BoardView makeView(Activity activity);

    public View createView(Activity activity) {
        this.activity = activity;
        view = makeView(activity);
        // The composer becomes the view's listener, so taps come back through onTap.
        view.listener = this;
        view.designMode = true;
        return view;
    }

    /** The board last composed, else the starting position. */
    public void loadBoard() {
        // An existing board is kept, so edits survive reopening the editor, but a half-finished
        // Move or Copy selection is dropped.
        if (board == null) board = new Board();
        selected = null;
    }

    /** The starting position again. */
    public void refresh(Activity activity) {
        // Replaces the board even when one exists and reports the change.
        board = new Board();
        selected = null;
        changed();
    }

    public void update() {
        refreshView();
        updateControls();
    }

    public void updateControls() {
        ((ToggleButton) activity.findViewById(R.id.btnMove)).setChecked(operation == Operation.Move);
        ((ToggleButton) activity.findViewById(R.id.btnCopy)).setChecked(operation == Operation.Copy);
        ((ToggleButton) activity.findViewById(R.id.btnRemove)).setChecked(operation == Operation.Remove);
        ((ToggleButton) activity.findViewById(R.id.btnChangeFigure)).setChecked(operation == Operation.ChangeFigure);
        // Exactly one toggle ends up checked, matching the operation; the message container
        // follows the game's MESSAGE flag, which dismissMessage sets to false.
        activity.findViewById(R.id.containerBookmarkMessage)
            .setVisibility(game.shouldShowDialog(MESSAGE, true) ? View.VISIBLE : View.GONE);
    }

    public void refreshView() {
        view.setLayout(board);
        // Highlights are cleared before the selected square is marked again, so an old selection
        // never stays lit.
        view.clearHighlights();
        if (selected != null) view.highlight(selected, HighlightType.Selected);
    }

    /** The composed position as a game with no steps, white to begin. */
    public SavedBoardGame createGame() {
        SavedBoardGame savedGame = new SavedBoardGame();
        // Only the layout is kept: no steps, and white begins whatever position was composed.
        savedGame.BoardData = board.getBoardData();
        savedGame.History = "";
        savedGame.BeginWhites = true;
        // Creation time in milliseconds since the epoch.
        savedGame.Created = System.currentTimeMillis();
        return savedGame;
    }

    /** The message is not shown again. */
    public void dismissMessage() {
        game.setShowDialog(MESSAGE, false);
    }

    @Override
    public void onTap(int x, int y) {
        Position position = new Position(x, y);
        // Taps on light squares or off the board are ignored, so taps place pieces only on dark
        // squares.
        if (!board.contains(position)) return;
        Board.Square square = board.getSquare(position);

        if (operation == Operation.Remove) {
            // Remove also works on an empty square and still reports a change.
            square.piece = null;
        } else if (operation == Operation.ChangeFigure) {
            if (square.piece == null) return;
            Piece piece = square.piece;
            // Cycles through the pieces: a white man becomes a white king, a white king a black
            // man, a black man a black king and a black king a white man.
            square.piece = piece.king ? new Piece(piece.color.opposite(), false) : new Piece(piece.color, true);
        } else if (square.piece != null) {
            // With Move or Copy, tapping any piece selects it and replaces an earlier selection.
            selected = position;
        } else if (selected != null) {
            // Tapping a free square with a piece selected puts that piece there; Copy leaves the
            // same Piece object on both squares, and Piece has only final fields.
            square.piece = board.getSquare(selected).piece;
            // Move empties the source square, and either operation then clears the selection.
            if (operation == Operation.Move) board.getSquare(selected).piece = null;
            selected = null;
        } else {
            // A free square tapped with nothing selected changes nothing, so no change is
            // reported.
            return;
        }
        changed();
    }

    private void changed() {
        // When a listener is set, redrawing is left to it; refreshView runs only when there is
        // none.
        if (changeListener != null) changeListener.accept(this);
        else refreshView();
    }
}
