/*
 * Finds a side's legal steps and plays a capture one jump at a time. getLegalMoves gathers every
 * jump and plain step and scores each jump with depth, which plays the jump on the real board,
 * recurses and takes it back. getNextMoves plays a chosen step and, after a jump, asks
 * getLegalMoves for the continuations from the landing square, passing taken, the squares already
 * jumped. taken is shared state that grows with each jump and is cleared when the move ends, so
 * the steps of a move must go through getNextMoves in order.
 */
package app.engine.logic;

import app.engine.model.Color;
import app.engine.model.MoveKind;
import app.engine.model.Position;
import app.engine.velreza.moves.MoveApplier;

import java.util.ArrayList;
import java.util.List;

/**
 * Brazilian draughts, step by step: a capture is played one jump at a time. Men step forward and
 * capture forward and backward, kings fly, capture is compulsory and the largest one must be
 * taken, as the board's options say. A piece is jumped once in a move, and a man that ends its
 * move on the far row is crowned.
 */
public class Rules {

    /**
     * Diagonal unit steps written as {dx, dy}; a dy of +1 points toward rank 8, which is white's
     * forward.
     */
    private static final int[][] DIRECTIONS = {{1, 1}, {-1, 1}, {1, -1}, {-1, -1}};

    public Board board;

    /** The squares jumped so far in the move being played. */
    public final List<Position> taken = new ArrayList<>();

    public Rules(Board board) {
        this.board = board;
    }

    /**
     * The steps that color may play. from: only the piece on that square, null for every piece;
     * jumped: the squares already jumped in this move, when only jumps may follow, null for a
     * new move.
     */
    public List<Move> getLegalMoves(Color color, Position from, List<Position> jumped) {
        int options = board.getOptions();
        boolean backward = (options & Board.MEN_CAPTURE_BACKWARD) != 0;
        boolean fly = (options & Board.KINGS_FLY) != 0;
        // done is the caller's own list when one is given; depth adds to it and removes again, so
        // it ends unchanged.
        List<Position> done = jumped == null ? new ArrayList<>() : jumped;

        List<Move> captures = new ArrayList<>(), steps = new ArrayList<>();
        // depths runs parallel to captures: depths.get(i) is the largest number of jumps that can
        // follow captures.get(i).
        List<Integer> depths = new ArrayList<>();
        int best = 0;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                Position at = new Position(x, y);
                Piece piece = board.squares[x][y].piece;
                // Only pieces of color are tried, and when from is set, only the piece on that
                // square.
                if (piece == null || piece.color != color || (from != null && !from.sameAs(at)))
                    continue;
                for (Move jump : jumps(at, piece, done, backward, fly)) {
                    int depth = depth(jump, piece, done, backward, fly);
                    // A man is crowned only when this jump ends the move, which means depth 0 on
                    // the far row; if another jump follows from there, it is not crowned and keeps
                    // jumping as a man.
                    jump.promoted = depth == 0 && crowns(piece, jump.to);
                    captures.add(jump);
                    depths.add(depth);
                    best = Math.max(best, depth);
                }
                // Plain steps are offered only at the start of a move, never after a jump.
                if (jumped == null)
                    steps.addAll(steps(at, piece, fly));
            }
        }
        // Capture is compulsory whatever the options: plain steps are returned only when no jump
        // exists, and an empty list means color cannot move.
        if (captures.isEmpty())
            return steps;

        // Keeps only the jumps that begin the longest capture: with depths 2 and 0, only the first
        // stays; equal depths mean equal jump counts, so tied jumps all stay.
        if ((options & Board.MAX_CAPTURE_REQUIRED) != 0) {
            List<Move> largest = new ArrayList<>();
            for (int i = 0; i < captures.size(); i++)
                if (depths.get(i) == best) largest.add(captures.get(i));
            return largest;
        }
        return captures;
    }

    /**
     * Plays the step on the board and gives the steps that must follow it, or null when the
     * move is over.
     */
    public List<Move> getNextMoves(Move step, boolean mayContinue) {
        // Changes the real board at once but does not record the step in the board's game.
        new MoveApplier(board).apply(null, step, false);
        if (step.kind == MoveKind.BeatMove) {
            // The jumped square is added before continuations are searched, so that piece cannot
            // be jumped again and its square also blocks a flying king.
            taken.add(step.capturedPosition);
            if (mayContinue) {
                List<Move> next = getLegalMoves(step.color, step.to, taken);
                // The continuations come only from the same piece and contain no plain steps,
                // because taken is passed as jumped.
                if (!next.isEmpty()) return next;
            }
        }
        // Reached when the move is over: after a plain step, after a final jump, or when
        // continuing is not allowed; clearing taken lets the next move start with no jumped
        // squares.
        taken.clear();
        return null;
    }

    public Move findMove(List<Move> moves, Position from, Position to) {
        // The first step with matching squares wins, and null means no step in the list goes from
        // from to to.
        for (Move move : moves)
            if (move.from.sameAs(from) && move.to.sameAs(to)) return move;
        return null;
    }

    /** The plain steps of the piece; a flying king's along the whole free diagonal. */
    public List<Move> steps(Position at, Piece piece, boolean fly) {
        List<Move> result = new ArrayList<>();
        for (int[] d : DIRECTIONS) {
            // Men step only forward, white toward y 7 and black toward y 0, while kings use all
            // four directions.
            if (!piece.king && d[1] != forward(piece.color)) continue;
            // Stops at the first square that is occupied or off the board; a man, or a king that
            // does not fly, takes only the first free square.
            for (Position p = next(at, d); isFree(p, null); p = next(p, d)) {
                Move step = new Move(piece.color, at, p);
                // A plain step always ends the move, so reaching the far row crowns a man.
                step.promoted = crowns(piece, p);
                result.add(step);
                if (!(piece.king && fly)) break;
            }
        }
        return result;
    }

    /**
     * The single jumps of the piece over a piece of the other colour that is not among done,
     * to a free square beyond it; a flying king's from afar and to any free square beyond.
     */
    public List<Move> jumps(Position at, Piece piece, List<Position> done, boolean backward, boolean fly) {
        List<Move> result = new ArrayList<>();
        boolean flying = piece.king && fly;
        for (int[] d : DIRECTIONS) {
            // Without the backward option a man jumps only forward; kings always jump in all four
            // directions.
            if (!piece.king && !backward && d[1] != forward(piece.color)) continue;
            Position victim = next(at, d);
            // A flying king skips free squares up to the first piece on the diagonal; a square
            // jumped earlier in this move counts as not free, so the search stops there.
            while (flying && isFree(victim, done))
                victim = next(victim, d);
            // A square already jumped in this move can be neither jumped again nor passed over.
            if (!onBoard(victim) || containsSquare(done, victim)) continue;
            Piece other = board.getSquare(victim).piece;
            if (other == null || other.color == piece.color) continue;
            // Landing needs the free square right beyond the victim; a flying king may also land
            // on any later free square until it is blocked, and each landing square is a separate
            // jump.
            for (Position land = next(victim, d); isFree(land, done); land = next(land, d)) {
                Move jump = new Move(piece.color, at, land);
                jump.kind = MoveKind.BeatMove;
                jump.capturedPosition = victim;
                jump.capturedPiece = other;
                result.add(jump);
                if (!flying) break;
            }
        }
        return result;
    }

    /** The most jumps that can follow the jump. */
    private int depth(Move jump, Piece piece, List<Position> done, boolean backward, boolean fly) {
        // The jump is played on the real board and reverted afterwards; its promoted flag is not
        // yet set at this point, so the piece stays a man while later jumps are searched.
        MoveApplier applier = new MoveApplier(board);
        applier.apply(null, jump, false);
        // The captured square joins done for the deeper search and leaves it afterwards, so the
        // caller's list ends intact.
        done.add(jump.capturedPosition);
        int best = 0;
        for (Move next : jumps(jump.to, piece, done, backward, fly))
            best = Math.max(best, 1 + depth(next, piece, done, backward, fly));
        done.remove(done.size() - 1);
        applier.revert(jump);
        return best;
    }

    /** Whether a man of the piece's colour that ends its move on to is crowned there. */
    public static boolean crowns(Piece piece, Position to) {
        // White is crowned on y 7 (rank 8) and black on y 0 (rank 1); a king always gives false.
        return !piece.king && to.y == (piece.color == Color.WHITE ? 7 : 0);
    }

    private static int forward(Color color) {
        return color == Color.WHITE ? 1 : -1;
    }

    private static Position next(Position p, int[] d) {
        return new Position(p.x + d[0], p.y + d[1]);
    }

    private static boolean onBoard(Position p) {
        return p.x >= 0 && p.x < 8 && p.y >= 0 && p.y < 8;
    }

    private boolean isFree(Position p, List<Position> done) {
        // With done null only occupancy matters; otherwise squares jumped in this move count as
        // taken, even though their pieces are already off the board.
        return onBoard(p) && board.getSquare(p).piece == null
            && (done == null || !containsSquare(done, p));
    }

    private static boolean containsSquare(List<Position> squares, Position p) {
        // Squares are compared by coordinates, because Position does not override equals.
        for (Position square : squares)
            if (square.sameAs(p)) return true;
        return false;
    }
}
