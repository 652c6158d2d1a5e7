/*
 * Drives the review screen, which replays saved games. setUp adds two saved games to the MainGame:
 * one from the standard start, and one with no title from START, a four-piece position made by
 * RulesTest.layout. The review opens on the game added last. The tests step its ReviewController
 * with the activity's click handlers, passing a null view. They read the position from boardState,
 * the move list from txtHistory, and the current move from the one coloured span in that text.
 */
package elmelio.ui.games;

import static app.engine.logic.RulesTest.layout;
import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.engine.logic.Board;
import app.games.ui.GameController;
import app.velreza.ui.MainGame;
import app.velreza.ui.game.ReviewController;
import elmelio.checkers.damas.brazilian.MainActivity;
import elmelio.checkers.damas.brazilian.R;

@RunWith(RobolectricTestRunner.class)
public class BoardGameReviewActivityTest {

    /**
     * White c3 against black d4, f6 and h8: white captures twice in a row (c3:e5, then e5:g7), and
     * h8 takes back on f6.
     */
    static final String START = layout("wc3", "bd4", "bf6", "bh8");

    MainGame game;
    BoardGameReviewActivity activity;

    /**
     * Fills only Title and History. History is a layout followed by moves separated by spaces,
     * with '-' for a step and ':' for a capture.
     */
    static SavedBoardGame saved(String title, String history) {
        SavedBoardGame game = new SavedBoardGame();
        game.Title = title;
        game.History = history;
        return game;
    }

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get().game;
        // The order matters: the review opens on the last game added, which is the one with no
        // title, from START.
        game.addGame(saved("First", Board.START_LAYOUT + " c3-d4 f6-e5 d4:f6 g7:e5"));
        game.addGame(saved("", START + " c3:e5 e5:g7 h8:f6"));
    }

    void open() {
        activity = Robolectric.buildActivity(BoardGameReviewActivity.class).setup().get();
    }

    ReviewController controller() {
        return (ReviewController) activity.controller;
    }

    String history() {
        return ((TextView) activity.findViewById(R.id.txtHistory)).getText().toString();
    }

    String current() {
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.txtHistory)).getText();
        // Null means nothing is marked, which is how the history reads while the review is at the
        // start. Otherwise the first span must be opaque white, and its text is the current move.
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        if (spans.length == 0) return null;
        assertEquals(0xFFFFFFFF, spans[0].getForegroundColor());
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }

    String shown() {
        return controller().boardState.getBoardData();
    }

    @Test
    public void opensOnTheLastGameAtItsStartAndStepsThroughIt() {
        open();
        assertEquals(START, shown());
        assertEquals("1.c3:e5 e5:g7 h8:f6", history().trim());
        assertNull(current());
        assertEquals(View.GONE, activity.findViewById(R.id.btnGameLeft).getVisibility());
        assertNull("no title nor description", activity.sidePanel);

        activity.onClickPrevious(null);
        assertEquals(START, shown());

        // Each Next plays one listed move. After two, c3:e5 and e5:g7 are done, and the board view
        // has followed the controller.
        activity.onClickNext(null);
        activity.onClickNext(null);
        assertEquals(layout("wg7", "bh8"), shown());
        assertEquals("e5:g7", current());
        assertNotNull("the board view shows it", GameController.boardView.pieces[6][6]);

        // The third Next plays h8:f6. The fourth goes past the end and changes nothing, so a
        // single Previous goes back to after e5:g7.
        activity.onClickNext(null);
        activity.onClickNext(null);
        assertEquals(layout("bf6"), shown());
        assertEquals("h8:f6", current());

        activity.onClickPrevious(null);
        assertEquals(layout("wg7", "bh8"), shown());
        activity.onClickGoToStart(null);
        assertEquals(START, shown());
        assertEquals(0, controller().board.getCurrentMoveNumber());
        assertNull(current());
    }

    @Test
    public void longGamesArePaged() {
        // A white king (upper-case W) on a1 and a black one on h8 shuffle back and forth: 12
        // rounds of four moves make 48, too many for one page of history.
        StringBuilder history = new StringBuilder(layout("Wa1", "Bh8"));
        for (int i = 0; i < 12; i++) history.append(" a1-b2 h8-g7 b2-a1 g7-h8");
        game.addGame(saved("Long", history.toString()));
        open();
        assertTrue(history().endsWith(".."));
        // Since 45 = 4·11 + 1, the current move opens a round, a1-b2. Moves cut off the front of
        // the page are shown as '..', and the title makes the side panel appear.
        for (int i = 0; i < 45; i++) activity.onClickNext(null);
        assertTrue("the last 40 steps", history().startsWith(".. 5.a1-b2 "));
        assertEquals("a1-b2", current());
        assertNotNull(activity.sidePanel);
    }

    @Test
    public void startFromHereAddsTheGameAtThePositionShown() {
        open();
        activity.onClickNext(null);
        activity.onClickNext(null);
        // Starting after two moves adds a third saved game. Its History is the whole record, but
        // its BoardData is the position shown, with black to move, since white has just made both
        // captures. The review then closes.
        activity.onClickStart(null);

        SavedBoardGame started = game.lastGame;
        assertEquals(3, game.getGames().size());
        assertEquals(START + " c3:e5 e5:g7 h8:f6", started.History);
        assertEquals(layout("wg7", "bh8"), started.BoardData);
        assertFalse(started.BeginWhites);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesRemovesAndCancels() {
        open();
        SavedBoardGame first = game.getGames().get(0), second = game.getGames().get(1);
        // Next from the last game wraps round to the first, and Previous from the first wraps
        // round to the last.
        activity.onClickNextGame(null);
        assertSame(first, activity.currentGame);
        assertEquals(Board.START_LAYOUT, shown());
        assertNotNull(GameController.boardView.pieces[0][0]);
        assertEquals("1.c3-d4 f6-e5 2.d4:f6 g7:e5", history().trim());
        activity.onClickPreviousGame(null);
        assertSame(second, activity.currentGame);
        activity.onClickPreviousGame(null);
        assertSame(first, activity.currentGame);

        // Removing the game shown switches to the remaining one.
        activity.onClickRemoveGame(null);
        assertSame(second, activity.currentGame);
        assertEquals(1, game.getGames().size());
        activity.onClickCancel(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithoutASavedGame() {
        // Index 1 goes first, so the second call still finds an element at index 0.
        game.removeGame(game.getGames().get(1));
        game.removeGame(game.getGames().get(0));
        assertNull(game.lastGame);
        open();
        // With no saved game the review shows the standard start, and a step hides the history. It
        // is made INVISIBLE, so it keeps its space in the layout.
        assertEquals(Board.START_LAYOUT, shown());
        activity.onClickNext(null);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtHistory).getVisibility());
    }
}
