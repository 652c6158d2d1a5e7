/*
 * Two sides, each of which can give the other through opposite.
 */
package app.engine.model;

public enum Color {
    WHITE, BLACK;

    public Color opposite() {
        return this == WHITE ? BLACK : WHITE;
    }
}
