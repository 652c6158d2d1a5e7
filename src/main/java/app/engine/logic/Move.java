/*
 * Carries one step together with what applying and reverting it needs: for a jump, the captured
 * piece and its square, and whether the step crowns the man.
 */
package app.engine.logic;

import app.engine.model.Color;
import app.engine.model.MoveKind;
import app.engine.model.Position;

/**
 * One step of a move: a plain step, or one jump of a capture, which takes the piece on
 * capturedPosition.
 */
public class Move {

    public Position from;
    public Position to;
    public Color color;
    public MoveKind kind = MoveKind.SimpleMove;
    /** The man is crowned: the step ends its move on the far row. */
    public boolean promoted;
    public Piece capturedPiece;
    public Position capturedPosition;

    public Move(Color color, Position from, Position to) {
        this.color = color;
        this.from = from;
        this.to = to;
    }

    /** "c3-d4" for a step, "d4:f6" for a jump. */
    @Override
    public String toString() {
        // Position.toString writes each square, so a jump from d4 to f6 prints "d4:f6", the form
        // that Board.fromNotation reads back.
        return from + (kind == MoveKind.BeatMove ? ":" : "-") + to;
    }
}
