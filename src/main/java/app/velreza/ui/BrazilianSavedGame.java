/*
 * Holds a SavedBoardGame through GameWrapper, adding no fields or behaviour.
 */
package app.velreza.ui;

import app.gui.game.GameWrapper;

import elmelio.ui.games.SavedBoardGame;

public class BrazilianSavedGame extends GameWrapper {

    public BrazilianSavedGame(SavedBoardGame savedGame) {
        super(savedGame);
    }
}
