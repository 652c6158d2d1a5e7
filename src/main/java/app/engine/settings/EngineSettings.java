/*
 * One global static flag marking a grouped change of settings.
 */
package app.engine.settings;

public class EngineSettings {
    /** Set while the settings are being changed together. */
    public static boolean updating;
}
