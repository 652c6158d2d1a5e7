/*
 * Builds the fixed list of board skins the game offers. Each SkinStyle names drawable resources
 * for men, kings, large kings, dark and light squares, highlighted squares and the board image.
 * The constructor appends them to the inherited skins list in a fixed order, and that position is
 * the index other code uses, such as MainGame's default index 1. getInstance keeps one shared
 * catalog in the inherited static instance field. createBrownClassic returns a new brown style on
 * each call, so a variant can be derived from it without changing the first.
 */
package app.velreza.ui;

import android.content.Context;
import android.graphics.Color;

import app.gui.skins.SkinStyle;
import app.gui.skins.ThemeListBase;

import elmelio.checkers.damas.brazilian.R;

public class ThemeCatalog extends ThemeListBase<SkinStyle> {

    public ThemeCatalog(Context context) {
        super(context);

        // Index 0 is the only skin with framed set to false; its dark men and dark kings use blue
        // images rather than black ones.
        SkinStyle damasi = new SkinStyle();
        damasi.previewIcon = R.drawable.skin_damasi;
        damasi.darkPiece = R.drawable.ch_blue_2;
        damasi.lightPiece = R.drawable.ch_white;
        damasi.darkKing = R.drawable.ch_q_blue;
        damasi.lightKing = R.drawable.ch_q_white;
        damasi.lightKingBig = R.drawable.ch_q_white_big;
        damasi.darkKingBig = R.drawable.ch_q_blue_big;
        damasi.darkSquare = R.drawable.dark_green;
        damasi.lightSquare = R.drawable.white_yellow;
        damasi.activeDark = R.drawable.dark_green_darker;
        damasi.activeLight = R.drawable.dark_green_active_lighter;
        damasi.boardImage = R.drawable.board_canvas_2;
        damasi.framed = false;
        this.skins.add(damasi);

        // Index 1 is the entry MainGame selects by default when availableSkins starts empty: black
        // and white men on oak squares, with a framed wooden board image.
        SkinStyle defaultSkin = new SkinStyle();
        defaultSkin.previewIcon = R.drawable.skin_default;
        defaultSkin.darkPiece = R.drawable.ch_black;
        defaultSkin.lightPiece = R.drawable.ch_white;
        defaultSkin.darkKing = R.drawable.ch_q_black;
        defaultSkin.lightKing = R.drawable.ch_q_white;
        defaultSkin.lightKingBig = R.drawable.ch_q_white_big;
        defaultSkin.darkKingBig = R.drawable.ch_q_black_big;
        defaultSkin.darkSquare = R.drawable.dark_oak;
        defaultSkin.lightSquare = R.drawable.white_oak;
        defaultSkin.activeDark = R.drawable.dark_oak_active_darker;
        defaultSkin.activeLight = R.drawable.dark_oak_active_lighter;
        defaultSkin.boardImage = R.drawable.wood_board_ru;
        defaultSkin.framed = true;
        this.skins.add(defaultSkin);

        // Index 2 shares the light square and board image with index 1 but swaps in marble men and
        // kings and blue oak dark squares.
        SkinStyle woodBlue = new SkinStyle();
        woodBlue.previewIcon = R.drawable.skin_wblue;
        woodBlue.darkPiece = R.drawable.ch_marble_black;
        woodBlue.lightPiece = R.drawable.ch_marble_white;
        woodBlue.darkKing = R.drawable.ch_marble_q_black;
        woodBlue.lightKing = R.drawable.ch_marble_q_white;
        woodBlue.lightKingBig = R.drawable.ch_marble_white_big;
        woodBlue.darkKingBig = R.drawable.ch_marble_black_big;
        woodBlue.darkSquare = R.drawable.blue_oak;
        woodBlue.lightSquare = R.drawable.white_oak;
        woodBlue.activeDark = R.drawable.blue_oak_active_darker;
        woodBlue.activeLight = R.drawable.blue_oak_active_lighter;
        woodBlue.boardImage = R.drawable.wood_board_ru;
        woodBlue.framed = true;
        this.skins.add(woodBlue);

        // Indexes 3 to 5 share the marble men, kings and board image and differ only in preview,
        // dark square and active square images. None of them sets lightSquare, so it keeps
        // whatever value SkinStyle gives by default.
        SkinStyle marbleBlue = new SkinStyle();
        marbleBlue.previewIcon = R.drawable.skin_mblue;
        marbleBlue.darkPiece = R.drawable.ch_marble_black;
        marbleBlue.lightPiece = R.drawable.ch_marble_white;
        marbleBlue.darkKing = R.drawable.ch_marble_q_black;
        marbleBlue.lightKing = R.drawable.ch_marble_q_white;
        marbleBlue.lightKingBig = R.drawable.ch_marble_white_big;
        marbleBlue.darkKingBig = R.drawable.ch_marble_black_big;
        marbleBlue.darkSquare = R.drawable.blue_marble;
        marbleBlue.activeDark = R.drawable.blue_marble_active_darker;
        marbleBlue.activeLight = R.drawable.blue_marble_active_lighter;
        marbleBlue.boardImage = R.drawable.marble_canvas;
        marbleBlue.framed = true;
        this.skins.add(marbleBlue);

        // Index 4 uses black marble dark squares and is otherwise built like index 3.
        SkinStyle marbleBlack = new SkinStyle();
        marbleBlack.previewIcon = R.drawable.skin_mblack;
        marbleBlack.darkPiece = R.drawable.ch_marble_black;
        marbleBlack.lightPiece = R.drawable.ch_marble_white;
        marbleBlack.darkKing = R.drawable.ch_marble_q_black;
        marbleBlack.lightKing = R.drawable.ch_marble_q_white;
        marbleBlack.lightKingBig = R.drawable.ch_marble_white_big;
        marbleBlack.darkKingBig = R.drawable.ch_marble_black_big;
        marbleBlack.darkSquare = R.drawable.black_marble;
        marbleBlack.activeDark = R.drawable.black_marble_active_darker;
        marbleBlack.activeLight = R.drawable.black_marble_active_lighter;
        marbleBlack.boardImage = R.drawable.marble_canvas;
        marbleBlack.framed = true;
        this.skins.add(marbleBlack);

        // Index 5 uses green marble dark squares and is otherwise built like index 3.
        SkinStyle marbleGreen = new SkinStyle();
        marbleGreen.previewIcon = R.drawable.skin_mgreen;
        marbleGreen.darkPiece = R.drawable.ch_marble_black;
        marbleGreen.lightPiece = R.drawable.ch_marble_white;
        marbleGreen.darkKing = R.drawable.ch_marble_q_black;
        marbleGreen.lightKing = R.drawable.ch_marble_q_white;
        marbleGreen.lightKingBig = R.drawable.ch_marble_white_big;
        marbleGreen.darkKingBig = R.drawable.ch_marble_black_big;
        marbleGreen.darkSquare = R.drawable.green_marble;
        marbleGreen.activeDark = R.drawable.green_marble_active_darker;
        marbleGreen.activeLight = R.drawable.green_marble_active_lighter;
        marbleGreen.boardImage = R.drawable.marble_canvas;
        marbleGreen.framed = true;
        this.skins.add(marbleGreen);

        // Indexes 6 to 10 are flat skins sharing plastic men and light kings, marble dark kings
        // and large kings, and the same border images for active squares. Index 6 sets blue dark
        // squares and a blue-bordered board on a flat white light square.
        SkinStyle blueClassic = new SkinStyle();
        blueClassic.previewIcon = R.drawable.skin_blue_classic;
        blueClassic.darkPiece = R.drawable.ch_plastic_black;
        blueClassic.lightPiece = R.drawable.ch_plastic_white;
        blueClassic.darkKing = R.drawable.ch_marble_q_black;
        blueClassic.lightKing = R.drawable.ch_plastic_q_white;
        blueClassic.lightKingBig = R.drawable.ch_marble_white_big;
        blueClassic.darkKingBig = R.drawable.ch_marble_black_big;
        blueClassic.darkSquare =  R.drawable.flat_blue_60;
        blueClassic.activeDark =  R.drawable.border_darker_60;
        blueClassic.activeLight =  R.drawable.border_lighter_60;
        blueClassic.lightSquare =  R.drawable.flat_white_60;
        blueClassic.boardImage = R.drawable.flat_blue_border_60;
        blueClassic.framed = true;
        this.skins.add(blueClassic);

        // Index 7 repeats index 6 with green dark squares and a green-bordered board image.
        SkinStyle greenClassic = new SkinStyle();
        greenClassic.previewIcon = R.drawable.skin_green_classic;
        greenClassic.darkPiece = R.drawable.ch_plastic_black;
        greenClassic.lightPiece = R.drawable.ch_plastic_white;
        greenClassic.darkKing = R.drawable.ch_marble_q_black;
        greenClassic.lightKing = R.drawable.ch_plastic_q_white;
        greenClassic.lightKingBig = R.drawable.ch_marble_white_big;
        greenClassic.darkKingBig = R.drawable.ch_marble_black_big;
        greenClassic.darkSquare =  R.drawable.flat_green_60;
        greenClassic.activeDark =  R.drawable.border_darker_60;
        greenClassic.activeLight =  R.drawable.border_lighter_60;
        greenClassic.lightSquare =  R.drawable.flat_white_60;
        greenClassic.boardImage = R.drawable.flat_green_border_60;
        greenClassic.framed = true;
        this.skins.add(greenClassic);

        // Index 8 comes from createBrownClassic, so the same settings can seed the variant added
        // last at index 10.
        this.skins.add(createBrownClassic());

        // Index 9 is one of only two skins that set backgroundColor; the others keep the SkinStyle
        // default.
        SkinStyle grayClassic = new SkinStyle();
        grayClassic.previewIcon = R.drawable.skin_gray_classic;
        grayClassic.darkPiece = R.drawable.ch_plastic_black;
        grayClassic.lightPiece = R.drawable.ch_plastic_white;
        grayClassic.darkKing = R.drawable.ch_marble_q_black;
        grayClassic.lightKing = R.drawable.ch_plastic_q_white;
        grayClassic.lightKingBig = R.drawable.ch_marble_white_big;
        grayClassic.darkKingBig = R.drawable.ch_marble_black_big;
        grayClassic.darkSquare =  R.drawable.flat_gray_60;
        grayClassic.activeDark =  R.drawable.border_darker_60;
        grayClassic.activeLight =  R.drawable.border_lighter_60;
        grayClassic.lightSquare =  R.drawable.flat_white_60;
        grayClassic.boardImage = R.drawable.flat_gray_border_60;
        grayClassic.framed = true;
        grayClassic.backgroundColor = 0xFFaaaaaa;
        this.skins.add(grayClassic);

        // second brown skin starts from the first one
        SkinStyle brownClassic2 = createBrownClassic();
        // Index 10 uses its own object because createBrownClassic returned a fresh one, so these
        // overrides leave index 8 untouched. It keeps the brown men, light square and active
        // images, and replaces the preview, background, dark square, border color, board image,
        // text color and highlight color. Setting framed again leaves it true, as the factory
        // already set it.
        brownClassic2.previewIcon = R.drawable.skin_brown_2_classic;
        brownClassic2.framed = true;
        brownClassic2.backgroundColor = -135707;
        brownClassic2.darkSquare =  R.drawable.flat_brown_2_60;
        brownClassic2.borderColor = 0;
        brownClassic2.boardImage = R.drawable.brown_flat_board_2;
        brownClassic2.textColor = Color.BLACK;
        brownClassic2.highlightColor = Color.GREEN;
        this.skins.add(brownClassic2);

    }

    /**
     * Creates the single catalog on the first call, built with the context passed at that time;
     * later contexts are ignored. The cast requires any existing instance to be a ThemeCatalog, or
     * it throws ClassCastException.
     */
    static public ThemeCatalog getInstance(Context context){
        if(instance == null)
            instance = new ThemeCatalog(context);

        return (ThemeCatalog)instance;
    }

    /**
     * Returns a new SkinStyle on each call, so callers may change the result without affecting any
     * skin already added.
     */
    public final SkinStyle createBrownClassic() {
        SkinStyle brownClassic = new SkinStyle();
        brownClassic.previewIcon = R.drawable.skin_brown_classic;
        brownClassic.darkPiece = R.drawable.ch_plastic_black;
        brownClassic.lightPiece = R.drawable.ch_plastic_white;
        brownClassic.darkKing = R.drawable.ch_marble_q_black;
        brownClassic.lightKing = R.drawable.ch_plastic_q_white;
        brownClassic.lightKingBig = R.drawable.ch_marble_white_big;
        brownClassic.darkKingBig = R.drawable.ch_marble_black_big;
        brownClassic.darkSquare =  R.drawable.flat_brown_60;
        brownClassic.activeDark =  R.drawable.border_darker_60;
        brownClassic.activeLight =  R.drawable.border_lighter_60;
        brownClassic.lightSquare =  R.drawable.flat_white_brown_60;
        brownClassic.boardImage = R.drawable.flat_brown_border_60_2;
        brownClassic.framed = true;
        return brownClassic;
    }
}
