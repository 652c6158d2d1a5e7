/*
 * Mutable resource ids and colours that DamasBoardView reads afresh on every draw; an image id of
 * 0 draws nothing and a backgroundColor of 0 skips the fill.
 */
package app.gui.skins;

import app.gui.game.SkinInfo;

/**
 * The drawables and colours that a board is drawn with.
 */
public class SkinStyle extends SkinInfo {
    public int darkPiece;
    public int lightPiece;
    public int darkKing;
    public int lightKing;
    public int darkKingBig;
    public int lightKingBig;
    /**
     * Drawn where file plus rank is even, a1 included.
     */
    public int darkSquare;
    /** 0 leaves the board image showing through. */
    public int lightSquare;
    /** The square of a selected piece and its targets. */
    public int activeDark;
    /** The squares that a piece may move from. */
    public int activeLight;
    public int boardImage;
    public boolean framed;
    public int backgroundColor;
    public int borderColor;
    public int textColor;
    public int highlightColor;
}
