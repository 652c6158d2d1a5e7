/*
 * Global board display switches kept in static fields; each starts false until set.
 */
package app.gui.game;

public class GameFlags {
    public static boolean showMoveHints;
    public static boolean showLastMove;
    public static boolean showCoordinates;
}
