/*
 * One global static flag, with no logic of its own.
 */
package app.engine.settings;

public class DrawSettings {
    public static boolean enabled;
}
