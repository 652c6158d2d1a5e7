/*
 * Empty marker type returned by PuzzleBase.bindTo and implemented by PuzzleGame.
 */
package app.puzzle.game;

public interface GameAware {
}
