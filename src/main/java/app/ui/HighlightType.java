/*
 * DamasBoardView paints both kinds only on dark squares, as skin images.
 */
package app.ui;

public enum HighlightType {
    /** A selected piece and the squares it may go to. */
    Selected,
    /** A square that a piece may move from. */
    Possible
}
