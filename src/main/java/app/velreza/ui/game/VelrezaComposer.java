/*
 * A BoardComposer that uses DamasBoardView as its board view; everything else comes from
 * BoardComposer and the BaseGame passed in.
 */
package app.velreza.ui.game;

import android.app.Activity;

import app.games.ui.BoardComposer;
import app.gui.game.BaseGame;
import app.ui.view.BoardView;

import elmelio.checkers.damas.brazilian.DamasBoardView;

/**
 * The board editor for Brazilian draughts.
 */
public class VelrezaComposer extends BoardComposer {

    public VelrezaComposer(BaseGame game) {
        super(game);
    }

    @Override
    protected BoardView makeView(Activity activity) {
        return new DamasBoardView(activity);
    }
}
