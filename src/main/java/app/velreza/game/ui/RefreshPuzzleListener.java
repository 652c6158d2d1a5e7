/*
 * Needs puzzle.boardView to be set, since its context and the view itself are passed back into
 * bindView after the selection is cleared.
 */
package app.velreza.game.ui;

import android.view.View;

import app.velreza.ui.ProblemGame;

/**
 * Restarts the puzzle from its position.
 */
public class RefreshPuzzleListener implements View.OnClickListener {

    public final ProblemGame puzzle;

    public RefreshPuzzleListener(ProblemGame puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void onClick(View button) {
        puzzle.selectedPosition = null;
        puzzle.bindView(puzzle.boardView.getContext(), puzzle.boardView);
    }
}
