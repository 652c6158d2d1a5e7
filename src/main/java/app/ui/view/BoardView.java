/*
 * Keeps its own 8x8 piece references, highlights and fading captures, indexed [file][rank]; each
 * setter changes them and calls invalidate for a redraw. animateMove drives progress from 0 to 1
 * over 250 ms and sets movingFrom and movingTo, which subclasses read while drawing. onMeasure
 * keeps the view square so that cellSize fits both axes.
 */
package app.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.engine.logic.Board;
import app.engine.logic.Piece;
import app.engine.model.Position;
import app.gui.game.BoardListener;
import app.ui.HighlightType;

import java.util.Arrays;

/**
 * A square board as wide as its place, with pieces and highlights, white at the bottom, that
 * sends its taps to the listener. A moving piece slides to its square while the pieces it took
 * fade out; subclasses draw it.
 */
public abstract class BoardView extends View {

    public boolean designMode;
    public BoardListener listener;

    public final Piece[][] pieces = new Piece[8][8];
    public final HighlightType[][] highlights = new HighlightType[8][8];
    /** The pieces taken by the move on screen, until they have faded out. */
    public final Piece[][] taken = new Piece[8][8];
    public Position movingFrom;
    public Position movingTo;
    /** How far the moving piece has come, 0 to 1. */
    public float progress = 1f;

    public BoardView(Context context) {
        super(context);
    }

    /**
     * Copies piece references only; highlights and the moving-piece fields keep their values.
     */
    public void setLayout(Board board) {
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                pieces[x][y] = board.squares[x][y].piece;
                taken[x][y] = null;
            }
        }
        invalidate();
    }

    public void reset() {
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                pieces[x][y] = null;
                taken[x][y] = null;
            }
        }
        clearHighlights();
    }

    public void clearHighlights() {
        for (HighlightType[] column : highlights)
            Arrays.fill(column, null);
        invalidate();
    }

    public void highlight(Position position, HighlightType type) {
        highlights[position.x][position.y] = type;
        invalidate();
    }

    /**
     * With animate the piece goes into taken, where onDraw fades it as progress runs toward 1; if
     * progress is already 1, it draws fully transparent.
     */
    public void capturePiece(int x, int y, boolean animate) {
        if (animate) taken[x][y] = pieces[x][y];
        pieces[x][y] = null;
        invalidate();
    }

    public void movePiece(int fromX, int fromY, int toX, int toY) {
        pieces[toX][toY] = pieces[fromX][fromY];
        // Without this check, a move onto its own square would erase the piece that was just
        // written there.
        if (fromX != toX || fromY != toY) pieces[fromX][fromY] = null;
        invalidate();
    }

    /** Moves the piece, replaced by the given one unless that is null, and slides it there. */
    public void animateMove(Position from, Position to, Piece piece) {
        movePiece(from.x, from.y, to.x, to.y);
        if (piece != null) pieces[to.x][to.y] = piece;
        movingFrom = from;
        movingTo = to;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                movingTo = null;
                for (Piece[] column : taken) Arrays.fill(column, null);
                invalidate();
            }
        });
        // Set before start, so the first frame draws the piece back on its starting square.
        progress = 0f;
        animator.start();
    }

    public float cellSize() {
        return getWidth() / 8f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Width decides the size, capped by an AT_MOST height: width 1080 with height at most 900
        // gives 900 by 900.
        int size = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST)
            size = Math.min(size, MeasureSpec.getSize(heightSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getWidth() > 0) {
            // The rank is flipped so that rank 0 is the bottom row: with 100-pixel cells, a lift
            // at (250, 720) gives file 2, rank 0.
            int x = (int) (event.getX() / cellSize());
            int y = 7 - (int) (event.getY() / cellSize());
            // A lift at or past the right or bottom edge gives 8 or -1, and such taps are dropped.
            if (x >= 0 && x < 8 && y >= 0 && y < 8)
                listener.onTap(x, y);
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming, so the
        // lift arrives.
        return true;
    }
}
