/*
 * An immutable square that converts to text and back and is compared by coordinates through
 * sameAs.
 */
package app.engine.model;

/**
 * A square: x is the file (0 is a), y the rank (0 is 1).
 */
public class Position {

    public final int x;
    public final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** The square written as "c3". */
    public static Position parse(String text) {
        // There is no range check: "c3" gives x 2 and y 2, and a letter or digit out of range
        // gives a square off the board.
        return new Position(text.charAt(0) - 'a', text.charAt(1) - '1');
    }

    public boolean sameAs(Position other) {
        // Null gives false; equals is not overridden, so squares must be compared with this
        // method.
        return other != null && other.x == x && other.y == y;
    }

    @Override
    public String toString() {
        return "" + (char) ('a' + x) + (y + 1);
    }
}
