/*
 * Moves pieces on a board's squares, both for play and for trial searches. Rules and Board call
 * apply without recording to try or replay steps, and Board.applyMove calls it with recording to
 * add a step to the game. revert undoes exactly what apply did, using the captured piece and the
 * promoted flag stored in the step.
 */
package app.engine.velreza.moves;

import app.engine.logic.Board;
import app.engine.logic.Move;
import app.engine.logic.Piece;
import app.engine.model.MoveKind;

import java.util.ArrayList;

/**
 * Plays a step on a board's squares and takes it back.
 */
public class MoveApplier {

    public final Board board;

    public MoveApplier(Board board) {
        this.board = board;
    }

    /**
     * Moves the piece, takes the captured one off and crowns a man that the step promotes.
     * options are the rules the step was found under; the step is played as it was found. With
     * record, the step is added to the board's game after the steps played.
     */
    public void apply(Integer options, Move move, boolean record) {
        Piece piece = board.getSquare(move.from).piece;
        // The source is cleared and the captured piece removed before the piece lands, so
        // afterwards only to holds it.
        board.getSquare(move.from).piece = null;
        if (move.kind == MoveKind.BeatMove)
            board.getSquare(move.capturedPosition).piece = null;
        // Crowning creates a new king of the same colour; an uncrowned piece moves as the same
        // object.
        board.getSquare(move.to).piece = move.promoted ? new Piece(piece.color, true) : piece;

        if (record) {
            // Copies only the played part: a game at position 3 of 5 keeps 3 steps, then adds this
            // one as the fourth, with position 4.
            board.moves = new ArrayList<>(board.moves.subList(0, board.position));
            board.moves.add(move);
            board.position++;
        }
    }

    /** Takes the step back: the piece returns, a man again if it was crowned, with the one it took. */
    public void revert(Move move) {
        Piece piece = board.getSquare(move.to).piece;
        board.getSquare(move.to).piece = null;
        // A crowned piece goes back as a new man of the same colour, so apply followed by revert
        // restores the board.
        board.getSquare(move.from).piece = move.promoted ? new Piece(piece.color, false) : piece;
        if (move.kind == MoveKind.BeatMove)
            board.getSquare(move.capturedPosition).piece = move.capturedPiece;

        // Compared by identity: a step is dropped from the game only when this exact object is the
        // last one played, so steps applied without recording leave moves alone.
        if (board.position > 0 && board.moves.get(board.position - 1) == move)
            board.moves.remove(--board.position);
    }
}
