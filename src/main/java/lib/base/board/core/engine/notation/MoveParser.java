/*
 * parse reads the text token by token. For each move, find searches the mover's file, trying plain
 * steps and jumps in the order the ':' suggests, and jumpTo searches multi-capture paths depth
 * first on the live board, undoing every trial. Because find leaves the board as it found it,
 * parse applies the steps itself and then passes the turn. state.turn must be the side to move at
 * the start.
 */
package lib.base.board.core.engine.notation;

import app.chess.openings.ParserState;
import app.engine.logic.Move;
import app.engine.logic.Piece;
import app.engine.logic.Rules;
import app.engine.model.Color;
import app.engine.model.Position;
import app.engine.velreza.moves.MoveApplier;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a move text such as "1. cd4 fg5 2. d:f6 g:e5": move numbers, then for each move the file
 * of the piece moved and its landing square, ':' optional on a capture and seen on a step too. Each move is found among
 * the plain steps and the jumps of the side to move, without judging the line's choices, and is
 * played on the state's board.
 */
public class MoveParser {

    public static List<Move> parse(String text, ParserState state) {
        List<Move> steps = new ArrayList<>();
        Rules rules = new Rules(state.board);
        for (String token : text.trim().split("\\s+")) {
            // Strips a leading move number: "1." becomes empty and is skipped, while "1.cd4"
            // becomes "cd4".
            String move = token.replaceFirst("^\\d+\\.", "");
            if (move.isEmpty()) continue;

            // In "d:f6" the file is 'd' - 'a' = 3 and the target is f6; the ':' makes captures
            // come first.
            List<Move> found = find(rules, state.turn, move.charAt(0) - 'a',
                Position.parse(move.substring(move.length() - 2)), move.indexOf(':') < 0);
            if (found == null)
                throw new IllegalArgumentException("No move " + move + " in " + text);
            for (Move step : found)
                new MoveApplier(state.board).apply(null, step, false);
            steps.addAll(found);
            state.turn = state.turn.opposite();
        }
        return steps;
    }

    /**
     * The steps of the move of a piece of the color on the file to the target, or null. A
     * capture is looked for first where the text has ':', a plain step first where it has not.
     */
    private static List<Move> find(Rules rules, Color color, int file, Position target, boolean stepFirst) {
        // Two passes: the preferred kind of move for every piece on the file, then the other kind.
        for (boolean step : new boolean[] {stepFirst, !stepFirst}) {
            // Ranks are tried from 0 upward, so when two pieces on the file can reach the target,
            // the lower one wins.
            for (int y = 0; y < 8; y++) {
                Position at = new Position(file, y);
                Piece piece = rules.board.getSquare(at).piece;
                if (piece == null || piece.color != color) continue;

                List<Move> path = new ArrayList<>();
                if (step) {
                    for (Move plain : rules.steps(at, piece, true)) {
                        if (plain.to.sameAs(target)) {
                            path.add(plain);
                            return path;
                        }
                    }
                } else if (jumpTo(rules, at, piece, target, new ArrayList<>(), path)) {
                    Move last = path.get(path.size() - 1);
                    // Only the last step gets promoted, judged from the original piece and the
                    // final square.
                    last.promoted = Rules.crowns(piece, target);
                    return path;
                }
            }
        }
        return null;
    }

    /** Looks for jumps from at that end on target, adding them to path; leaves the board as found. */
    private static boolean jumpTo(Rules rules, Position at, Piece piece, Position target,
                                  List<Position> done, List<Move> path) {
        // A jump landing right on the target is taken before any longer path is tried.
        List<Move> jumps = rules.jumps(at, piece, done, true, true);
        for (Move jump : jumps) {
            if (jump.to.sameAs(target)) {
                path.add(jump);
                return true;
            }
        }
        MoveApplier applier = new MoveApplier(rules.board);
        for (Move jump : jumps) {
            applier.apply(null, jump, false);
            // done holds the squares captured so far on this path and is passed to rules.jumps; it
            // and path grow and shrink together.
            done.add(jump.capturedPosition);
            path.add(jump);
            boolean found = jumpTo(rules, jump.to, piece, target, done, path);
            done.remove(done.size() - 1);
            // The board is reverted even on success, so it is left exactly as found.
            applier.revert(jump);
            if (found) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }
}
