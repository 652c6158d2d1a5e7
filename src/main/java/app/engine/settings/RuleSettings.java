/*
 * Global rule switches that Board.getOptions turns into its KINGS_FLY and MEN_CAPTURE_BACKWARD
 * flags.
 */
package app.engine.settings;

public class RuleSettings {
    /** Kings move and capture along a whole diagonal. */
    public static boolean kingsFly;
    /** Men capture backward as well as forward. */
    public static boolean menCaptureBackward;
}
