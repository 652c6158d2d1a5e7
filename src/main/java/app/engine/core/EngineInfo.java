/*
 * Keeps one shared static counter and has no logic of its own.
 */
package app.engine.core;

public class EngineInfo {
    /** Grows with the days since the release. */
    public static int dateCounter;
}
