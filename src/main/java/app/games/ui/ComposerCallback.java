package app.games.ui;

/**
 * Told by the board editor's screen of what it does with the composer.
 */
public interface ComposerCallback {
}
