/*
 * Starts MainActivity under Robolectric and checks what the launch sets up: the MainGame held in
 * the static AppSettings.instance, its skins, the opening registry and move book, the Brazilian
 * rule flags, ads and billing, and the puzzle button. Further tests check that saved games are
 * wrapped and lists are built only once. They also check that a game started from the board editor
 * survives a new launch without the book or the puzzle numbering growing.
 */
package elmelio.checkers.damas.brazilian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ads.AdManager;
import app.chess.model.Opening;
import app.chess.openings.OpeningBook;
import app.engine.board.OpeningLine;
import app.engine.board.openings.OpeningRegistry;
import app.engine.logic.Board;
import app.engine.settings.CaptureSettings;
import app.engine.settings.RuleSettings;
import app.gui.skins.SkinStyle;
import app.util.AppSettings;
import app.velreza.ui.BrazilianSavedGame;
import app.velreza.ui.MainGame;
import app.velreza.ui.game.ReviewController;
import elmelio.ui.games.BoardGamePuzzleActivity;
import elmelio.ui.games.BoardGamePuzzleActivityTest;
import elmelio.ui.games.BoardGameReviewActivity;
import elmelio.ui.games.ComposeBoardActivity;
import elmelio.ui.games.SavedBoardGame;
import velreza.app.logic.engine.book.MoveBook;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherMakesTheGameAndOpensThePuzzles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainGame game = activity.game;

        // The activity's game is the same object that AppSettings.instance holds.
        assertSame(game, AppSettings.instance);
        assertTrue(game.hasSkins);
        assertEquals(11, game.availableSkins.size());
        // The default skin index points at a SkinStyle that uses the wood board image.
        assertEquals(R.drawable.wood_board_ru, ((SkinStyle) game.availableSkins.get(game.defaultSkinIndex)).boardImage);

        // The registry holds one opening per data row, and its index holds the code of each.
        assertEquals(OpeningBook.openingData.length, OpeningRegistry.instance.openings.size());
        for (Opening opening : OpeningRegistry.instance.openings)
            assertTrue(OpeningRegistry.instance.index.codes.contains(((OpeningLine) opening).code));
        assertTrue(MoveBook.instance.lines.containsAll(Arrays.asList(velreza.openings.OpeningBook.openingMoves)));
        // Launching turns on all three Brazilian rule flags.
        assertTrue(RuleSettings.kingsFly && RuleSettings.menCaptureBackward && CaptureSettings.maxCaptureRequired);
        assertEquals(12, game.piecesPerSide);

        assertTrue(AdManager.instance.initialized);
        // A billing client is set at launch, yet with no purchases the app stays locked.
        assertNotNull(activity.billingHolder.billingClient);
        assertFalse(game.isAppUnlocked());

        // Clicking btnPuzzles starts the puzzle activity, which is checked through the next
        // started intent.
        activity.findViewById(R.id.btnPuzzles).performClick();
        assertEquals(BoardGamePuzzleActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedGamesAreWrappedAndListsAreBuiltOnce() {
        MainGame game = Robolectric.buildActivity(MainActivity.class).setup().get().game;
        SavedBoardGame saved = new SavedBoardGame();
        // wrapSavedGame returns a BrazilianSavedGame that holds the very object passed in.
        BrazilianSavedGame wrapped = (BrazilianSavedGame) game.wrapSavedGame(saved);
        assertSame(saved, wrapped.savedGame);
        // Repeated calls return the same list objects, so the lists are built once.
        assertSame(game.getPuzzles(), game.getPuzzles());
        assertSame(game.getOpenings(), game.getOpenings());
        assertEquals(4, game.getPuzzles().size());
    }

    @Test
    public void aNewStartKeepsTheSavedGamesAndCountsAfresh() {
        // The first launch fills the book, so its size here is the baseline for the later launch.
        Robolectric.buildActivity(MainActivity.class).setup().get().game.getPuzzles();
        int bookLines = MoveBook.instance.lines.size();
        ComposeBoardActivity editor = Robolectric.buildActivity(ComposeBoardActivity.class).setup().get();
        // After btnRemove and a tap on c3, starting the game stores its layout in lastGame.
        editor.findViewById(R.id.btnRemove).performClick();
        BoardGamePuzzleActivityTest.tap(editor.composer.view, "c3");
        editor.onClickStart(null);
        String saved = ((MainGame) AppSettings.instance).lastGame.BoardData;

        MainGame game = Robolectric.buildActivity(MainActivity.class).setup().get().game;
        // On a second launch the first puzzle still has sequenceId 1 and the book keeps its size,
        // so nothing is added twice.
        assertEquals(1, game.getPuzzles().get(0).sequenceId);
        assertEquals(bookLines, MoveBook.instance.lines.size());
        BoardGameReviewActivity review = Robolectric.buildActivity(BoardGameReviewActivity.class).setup().get();
        // The review screen opens on the board saved from the editor, which differs from the start
        // layout.
        assertEquals(saved, ((ReviewController) review.controller).boardState.getBoardData());
        assertNotEquals(Board.START_LAYOUT, saved);
    }
}
