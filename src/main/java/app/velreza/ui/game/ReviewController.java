/*
 * Loads a saved game into two boards. board comes from History when present, otherwise from
 * BoardData, otherwise it is a new Board; boardState is a fresh Board made from board.start. Every
 * redraw copies boardState into the board view, which exists only after createBoardView, so
 * earlier redraws do nothing.
 */
package app.velreza.ui.game;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.engine.logic.Board;
import app.engine.logic.Move;
import app.games.ui.GameController;
import app.util.StringUtils;

import elmelio.checkers.damas.brazilian.DamasBoardView;
import elmelio.ui.games.SavedBoardGame;

/**
 * Reviews a saved game: board holds the game's steps, from its History, and boardState the
 * position shown, from the game's start.
 */
public class ReviewController extends GameController {

    public final SavedBoardGame savedGame;
    public Board board;
    public Board boardState;

    public ReviewController(SavedBoardGame savedGame) {
        this.savedGame = savedGame;
    }

    @Override
    public void initialize() {
        if (savedGame != null && !StringUtils.isNullOrEmpty(savedGame.History))
            board = Board.fromNotation(savedGame.History);
        else if (savedGame != null && !StringUtils.isNullOrEmpty(savedGame.BoardData))
            board = new Board(savedGame.BoardData);
        else
            board = new Board();
        // The shown position always begins at the game's start, not at its last move.
        boardState = new Board(board.start);
    }

    @Override
    public void display() {
        redraw();
    }

    @Override
    public View createSidePanel(Activity activity) {
        // No panel when both texts are empty; if either has text, both lines are added, one of
        // them possibly blank.
        if (savedGame == null || (StringUtils.isNullOrEmpty(savedGame.Title)
                && StringUtils.isNullOrEmpty(savedGame.Description)))
            return null;
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[] {savedGame.Title, savedGame.Description}) {
            TextView line = new TextView(activity);
            line.setText(text);
            panel.addView(line);
        }
        return panel;
    }

    @Override
    public View createBoardView(Activity activity, boolean designMode) {
        // Each call makes a new view and replaces the one that redraw writes to.
        boardView = new DamasBoardView(activity);
        boardView.designMode = designMode;
        redraw();
        return boardView;
    }

    /** Shows the position after the step played or taken back. */
    public void updateMove(Move move) {
        redraw();
    }

    @Override
    public void goToStart() {
        // Rewinds board and rebuilds boardState from start, so the two stay in step.
        board.setPosition(0);
        boardState = new Board(board.start);
        redraw();
    }

    @Override
    public void reset() {
        // Rebuilds both boards from savedGame without redrawing; the view changes at the next
        // redraw or display.
        initialize();
    }

    @Override
    public void redraw() {
        if (boardView != null)
            boardView.setLayout(boardState);
    }
}
