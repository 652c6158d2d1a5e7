/*
 * Wraps a SavedBoardGame in a final field; BrazilianSavedGame adds nothing else.
 */
package app.gui.game;

import elmelio.ui.games.SavedBoardGame;

/**
 * A saved game as one kind of game holds it.
 */
public class GameWrapper {

    public final SavedBoardGame savedGame;

    public GameWrapper(SavedBoardGame savedGame) {
        this.savedGame = savedGame;
    }
}
