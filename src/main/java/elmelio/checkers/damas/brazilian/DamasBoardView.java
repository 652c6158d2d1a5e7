/*
 * Draws, in this order, the skin's background colour, the board image stretched over the whole
 * view, and then for each square its image, any fading captured piece and the current piece. The
 * piece landing in an animated move is shifted back toward its start. The skin is looked up again
 * on every draw, and all bitmaps come from ResourceCache.
 */
package elmelio.checkers.damas.brazilian;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.engine.board.storage.ResourceCache;
import app.engine.logic.Piece;
import app.engine.model.Color;
import app.gui.game.BaseGame;
import app.gui.skins.SkinStyle;
import app.ui.HighlightType;
import app.ui.view.BoardView;
import app.util.AppSettings;

/**
 * Draws the board in the game's default skin.
 */
public class DamasBoardView extends BoardView {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * A separate paint, so the fading alpha never touches the other drawings.
     */
    private final Paint fading = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF whole = new RectF();
    private final RectF square = new RectF();

    public DamasBoardView(Context context) {
        super(context);
    }

    public SkinStyle getSkin() {
        // AppSettings.instance must be the BaseGame itself, or this cast throws.
        BaseGame game = (BaseGame) AppSettings.instance;
        return (SkinStyle) game.availableSkins.get(game.defaultSkinIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        SkinStyle skin = getSkin();
        float cell = cellSize();
        if (skin.backgroundColor != 0) canvas.drawColor(skin.backgroundColor);
        whole.set(0, 0, getWidth(), getHeight());
        draw(canvas, skin.boardImage, whole, paint);

        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                square.set(x * cell, (7 - y) * cell, (x + 1) * cell, (8 - y) * cell);
                // A square whose file plus rank is odd is light and never shows a highlight;
                // (0,0), for example, is dark.
                int image = (x + y) % 2 != 0 ? skin.lightSquare
                    : highlights[x][y] == HighlightType.Selected ? skin.activeDark
                    : highlights[x][y] == HighlightType.Possible ? skin.activeLight : skin.darkSquare;
                draw(canvas, image, square, paint);

                if (taken[x][y] != null) {
                    // Progress 0.4 gives alpha 153, and the alpha falls to 0 at the end.
                    fading.setAlpha((int) (255 * (1 - progress)));
                    draw(canvas, pieceImage(skin, taken[x][y]), square, fading);
                }
                Piece piece = pieces[x][y];
                if (piece == null) continue;
                if (movingTo != null && movingTo.x == x && movingTo.y == y)
                    square.offset((movingFrom.x - x) * cell * (1 - progress), (y - movingFrom.y) * cell * (1 - progress));
                draw(canvas, pieceImage(skin, piece), square, paint);
            }
        }
    }

    private static int pieceImage(SkinStyle skin, Piece piece) {
        if (piece.color == Color.WHITE)
            return piece.king ? skin.lightKing : skin.lightPiece;
        return piece.king ? skin.darkKing : skin.darkPiece;
    }

    private static void draw(Canvas canvas, int image, RectF where, Paint paint) {
        // An id of 0 or a missing bitmap draws nothing.
        Bitmap bitmap = image == 0 ? null : ResourceCache.instance.getBitmap(image);
        if (bitmap != null) canvas.drawBitmap(bitmap, null, where, paint);
    }
}
