/*
 * Holds a draughts position on an 8 by 8 grid indexed by file and rank, plus a game kept as a list
 * of steps and a cursor, position, that counts how many of them are played. applyMove records a
 * new step through MoveApplier. setPosition reloads the start layout and replays steps with
 * advance, which relies on each stored step's promoted and captured fields. toNotation and
 * fromNotation write the game as text and read it back, and getOptions turns the global rule
 * settings into flags for Rules.
 */
package app.engine.logic;

import app.engine.model.Color;
import app.engine.model.MoveKind;
import app.engine.model.Position;
import app.engine.settings.CaptureSettings;
import app.engine.settings.RuleSettings;
import app.engine.velreza.moves.MoveApplier;

import java.util.ArrayList;
import java.util.List;

/**
 * The squares, the side to move and the game's steps, of which the first position ones are
 * played on the squares.
 *
 * A layout lists the ranks from 8 down to 1, separated by '/', one character a square from file
 * a to h: 'w' a white man, 'W' a white king, 'b' a black man, 'B' a black king, '.' empty. a1
 * is dark.
 */
public class Board {

    /**
     * Black men fill the top three ranks and white men the bottom three, on dark squares only;
     * rank 1 reads "w.w.w.w.", so a1 holds a white man.
     */
    public static final String START_LAYOUT =
        ".b.b.b.b/b.b.b.b./.b.b.b.b/......../......../w.w.w.w./.w.w.w.w/w.w.w.w.";

    /**
     * Separate bits, so they can be combined with | and tested with &, as Rules does.
     */
    public static final int KINGS_FLY = 1, MEN_CAPTURE_BACKWARD = 2, MAX_CAPTURE_REQUIRED = 4;

    public static class Square {
        public Piece piece;
    }

    /**
     * Indexed [x][y], with x the file and y the rank, each from 0 to 7; the constructor creates
     * every Square once, and afterwards only the pieces on them change.
     */
    public final Square[][] squares = new Square[8][8];
    public Color turn = Color.WHITE;

    /** The layout that the game's steps start from. */
    public final String start;
    public List<Move> moves = new ArrayList<>();
    /** How many of moves are played. */
    public int position = 0;

    public Board() {
        this(START_LAYOUT);
    }

    public Board(String layout) {
        // The layout is kept so that setPosition can rebuild the squares from it before replaying
        // steps.
        start = layout;
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++)
                squares[x][y] = new Square();
        // The squares must exist before load runs, because load only sets their pieces.
        load(layout);
    }

    private void load(String layout) {
        String[] ranks = layout.split("/");
        // Anything other than eight ranks separated by '/' is rejected, but a single rank may be
        // shorter than eight characters.
        if (ranks.length != 8)
            throw new IllegalArgumentException("Not a layout: " + layout);
        for (int y = 0; y < 8; y++) {
            // The layout lists rank 8 first, so y 0 reads the last part.
            String rank = ranks[7 - y];
            for (int x = 0; x < 8; x++) {
                // Missing characters at the end of a rank count as empty squares, and any
                // character other than w or b, in either case, leaves the square empty.
                char c = x < rank.length() ? rank.charAt(x) : '.';
                Color color = Character.toLowerCase(c) == 'w' ? Color.WHITE
                    : Character.toLowerCase(c) == 'b' ? Color.BLACK : null;
                // Upper case marks a king, so 'B' gives a black king.
                squares[x][y].piece = color == null ? null : new Piece(color, Character.isUpperCase(c));
            }
        }
    }

    public String getBoardData() {
        StringBuilder data = new StringBuilder();
        // Writes the ranks from 8 down to 1 in the same form that load reads, so a board built
        // from this string holds the same pieces.
        for (int y = 7; y >= 0; y--) {
            for (int x = 0; x < 8; x++) {
                Piece piece = squares[x][y].piece;
                char c = piece == null ? '.' : piece.color == Color.WHITE ? 'w' : 'b';
                data.append(piece != null && piece.king ? Character.toUpperCase(c) : c);
            }
            if (y > 0) data.append('/');
        }
        return data.toString();
    }

    public Square getSquare(Position position) {
        return squares[position.x][position.y];
    }

    /** Whether the position is a dark square of the board. */
    public boolean contains(Position position) {
        // A dark square has an even x + y: a1 (0,0) is dark and b1 (1,0) is not; a square off the
        // grid gives false instead of throwing.
        return position.x >= 0 && position.x < 8 && position.y >= 0 && position.y < 8
            && (position.x + position.y) % 2 == 0;
    }

    /** The rules in force, as KINGS_FLY, MEN_CAPTURE_BACKWARD and MAX_CAPTURE_REQUIRED flags. */
    public int getOptions() {
        // The settings are read on every call, so a change takes effect on the next one; with
        // flying kings and largest capture required the result is 1 | 4 = 5.
        return (RuleSettings.kingsFly ? KINGS_FLY : 0)
            | (RuleSettings.menCaptureBackward ? MEN_CAPTURE_BACKWARD : 0)
            | (CaptureSettings.maxCaptureRequired ? MAX_CAPTURE_REQUIRED : 0);
    }

    public void setTurn(Color color) {
        turn = color;
    }

    /**
     * Plays the step, found under the given rule options, and adds it to the game after the
     * steps played; steps that were undone are dropped.
     */
    public void applyMove(Move move, int options) {
        new MoveApplier(this).apply(options, move, true);
    }

    public int getCurrentMoveNumber() {
        return position;
    }

    /** Puts the squares at the start with the first count steps played. */
    public void setPosition(int count) {
        // Starts again from the stored layout, because steps are only ever replayed forward here,
        // never undone.
        load(start);
        position = 0;
        // A count past the recorded steps stops at their end, and zero or less leaves the start
        // layout.
        while (position < count && position < moves.size())
            advance();
    }

    /** Plays the next step of the game. */
    public void advance() {
        // Does nothing at the end of the game; otherwise the step is played without recording,
        // since it is already in moves, and its stored promoted flag decides whether it crowns.
        if (position < moves.size())
            new MoveApplier(this).apply(null, moves.get(position++), false);
    }

    /** The start layout, then the steps, separated by spaces. */
    public String toNotation() {
        // Gives, for example, the layout followed by " c3-d4 f6-g5"; a layout contains no spaces,
        // so the first space ends it.
        StringBuilder notation = new StringBuilder(start);
        for (Move move : moves)
            notation.append(' ').append(move);
        return notation.toString();
    }

    /**
     * The board of a game written by toNotation, at its start. A man is crowned on the far row
     * when the next step does not go on jumping from there.
     */
    public static Board fromNotation(String notation) {
        // parts[0] is the layout and each later part one step: two squares around '-' or ':', as
        // in "d4:f6".
        String[] parts = notation.trim().split("\\s+");
        Board board = new Board(parts[0]);
        // scratch is played forward to find each step's piece and captured piece, while board
        // stays at the start with position 0, so callers replay the steps themselves.
        Board scratch = new Board(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String step = parts[i];
            Position from = Position.parse(step.substring(0, 2));
            Position to = Position.parse(step.substring(3, 5));
            Piece piece = scratch.getSquare(from).piece;
            // A step from an empty square does not fit the layout, so reading stops with an
            // exception.
            if (piece == null)
                throw new IllegalArgumentException("No piece on " + from + " in " + notation);
            Move move = new Move(piece.color, from, to);
            if (step.charAt(2) == ':') {
                move.kind = MoveKind.BeatMove;
                // Walks the diagonal strictly between from and to: for d4:f6 the direction is
                // (1,1) and only e5 is checked; the last piece met is recorded as captured.
                int dx = Integer.signum(to.x - from.x), dy = Integer.signum(to.y - from.y);
                for (Position p = new Position(from.x + dx, from.y + dy); !p.sameAs(to);
                     p = new Position(p.x + dx, p.y + dy)) {
                    if (scratch.getSquare(p).piece != null) {
                        move.capturedPosition = p;
                        move.capturedPiece = scratch.getSquare(p).piece;
                    }
                }
            }
            // A jump goes on when the next step is a jump from the square where this one lands, as
            // b6:d8 followed by d8:f6, so the white man is not crowned on d8.
            boolean goesOn = i + 1 < parts.length && parts[i + 1].startsWith(to + ":")
                && move.kind == MoveKind.BeatMove;
            move.promoted = !goesOn && Rules.crowns(piece, to);
            // Applied without recording, so the moves list of scratch stays empty.
            new MoveApplier(scratch).apply(null, move, false);
            board.moves.add(move);
        }
        return board;
    }
}
