/*
 * BoardView calls onTap once per finger lift, and only for a square inside the board.
 */
package app.gui.game;

/**
 * Hears the taps on a board view: x is the file, y the rank, both 0 to 7.
 */
public interface BoardListener {
    void onTap(int x, int y);
}
