/*
 * Declares the steps of a game screen for subclasses to fill in: setup, display, building the
 * board view and the side panel, going back to the start, resetting and redrawing. The static
 * boardView is shared by all controllers instead of belonging to one.
 */
package app.games.ui;

import android.app.Activity;
import android.view.View;

import app.ui.view.BoardView;

/**
 * Runs a game screen: builds the game, its board view and side panel, and draws the position.
 */
public abstract class GameController {

    /** The board view on screen, which a controller made anew for the same screen draws on. */
    public static BoardView boardView;

    public abstract void initialize();

    public abstract void display();

    /** The panel beside the board, or null when there is nothing to show. */
    public abstract View createSidePanel(Activity activity);

    public abstract View createBoardView(Activity activity, boolean designMode);

    public abstract void goToStart();

    public abstract void reset();

    public abstract void redraw();
}
