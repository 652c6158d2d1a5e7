/*
 * Holds an opening's display name, which OpeningLine and ParsedOpening build on.
 */
package app.chess.model;

/**
 * A named opening.
 */
public class Opening {

    /** The Russian name in guillemets, a semicolon, then the English name in double quotes. */
    public final String name;

    public Opening(String name) {
        this.name = name;
    }
}
