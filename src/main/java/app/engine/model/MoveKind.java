/*
 * Tells a plain step from a jump that captures a piece.
 */
package app.engine.model;

public enum MoveKind {
    SimpleMove, BeatMove
}
