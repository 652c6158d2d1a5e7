/*
 * Extends Opening with the line's from-to code, fixed at construction; ParsedOpening derives that
 * code from its moves.
 */
package app.engine.board;

import app.chess.model.Opening;

/**
 * An opening with its line in from-to form: comma-separated steps, each the from-square and the
 * to-square, as "c3d4,f6g5,g3h4".
 */
public class OpeningLine extends Opening {

    public final String code;

    public OpeningLine(String name, String code) {
        super(name);
        this.code = code;
    }
}
