/*
 * A global switch that Board.getOptions turns into its MAX_CAPTURE_REQUIRED flag.
 */
package app.engine.settings;

public class CaptureSettings {
    /** The capture that takes the most pieces must be chosen. */
    public static boolean maxCaptureRequired;
}
