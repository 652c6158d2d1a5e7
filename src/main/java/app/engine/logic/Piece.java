/*
 * An immutable colour and king flag; crowning replaces the Piece object instead of changing it.
 */
package app.engine.logic;

import app.engine.model.Color;

public class Piece {

    public final Color color;
    public final boolean king;

    public Piece(Color color, boolean king) {
        this.color = color;
        this.king = king;
    }
}
