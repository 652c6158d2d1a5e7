/*
 * Drives the board composer screen. Its BoardComposer is the one that MainGame holds, so opening
 * the screen again shows the board composed last. Taps reuse BoardGamePuzzleActivityTest.tap on
 * the composer's view. Four toggles act as one group and choose the operation: Move, Copy,
 * ChangeFigure or Remove. shown() copies the view's pieces into a Board to compare layouts. Start
 * hands the composed position to MainGame as a new saved game, which the review screen then opens
 * on.
 */
package elmelio.ui.games;

import static app.engine.logic.RulesTest.layout;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.engine.logic.Board;
import app.engine.model.Position;
import app.games.ui.BoardComposer;
import app.ui.view.BoardView;
import app.velreza.ui.MainGame;
import elmelio.checkers.damas.brazilian.MainActivity;
import elmelio.checkers.damas.brazilian.R;

@RunWith(RobolectricTestRunner.class)
public class ComposeBoardActivityTest {

    MainGame game;
    ComposeBoardActivity activity;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get().game;
        open();
    }

    void open() {
        activity = Robolectric.buildActivity(ComposeBoardActivity.class).setup().get();
    }

    ToggleButton toggle(int id) {
        return activity.findViewById(id);
    }

    void tap(String... squares) {
        BoardGamePuzzleActivityTest.tap(activity.composer.view, squares);
    }

    String shown() {
        // layout() with no squares gives an empty board. Copying each of the view's 64 squares
        // into it makes the text show what the view draws.
        Board board = new Board(layout());
        BoardView view = activity.composer.view;
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++)
                board.squares[x][y].piece = view.pieces[x][y];
        return board.getBoardData();
    }

    @Test
    public void opensInMoveModeWithTheTogglesAsOneGroup() {
        assertSame(game.boardComposer, activity.composer);
        assertEquals(BoardComposer.Operation.Move, activity.composer.operation);
        assertTrue(toggle(R.id.btnMove).isChecked());
        assertEquals(Board.START_LAYOUT, shown());

        toggle(R.id.btnCopy).performClick();
        assertEquals(BoardComposer.Operation.Copy, activity.composer.operation);
        assertFalse(toggle(R.id.btnMove).isChecked());
        toggle(R.id.btnChangeFigure).performClick();
        assertEquals(BoardComposer.Operation.ChangeFigure, activity.composer.operation);
        assertFalse(toggle(R.id.btnCopy).isChecked());
        toggle(R.id.btnRemove).performClick();
        assertEquals(BoardComposer.Operation.Remove, activity.composer.operation);
        assertFalse(toggle(R.id.btnChangeFigure).isChecked());
    }

    @Test
    public void tapsEditTheBoardByOperation() {
        List<Object> changes = new ArrayList<>();
        app.util.Callback screen = activity.composer.changeListener;
        // Wraps the listener to record every change while still passing each one on to the screen,
        // so the total can be checked at the end.
        activity.composer.changeListener = item -> { changes.add(item); screen.accept(item); };

        // Move mode carries c3 to d4. The third tap, on the empty b4, places nothing there.
        tap("c3", "d4", "b4");
        BoardView view = activity.composer.view;
        assertNull(view.pieces[2][2]);
        assertNotNull(view.pieces[3][3]);
        assertNull("nothing taken", view.pieces[1][3]);

        toggle(R.id.btnRemove).performClick();
        // Twenty-two taps, eleven per side, remove every piece except d4 and h8.
        tap("a1", "a3", "c1", "e1", "g1", "b2", "d2", "f2", "h2", "e3", "g3", "b6", "d6", "f6", "h6", "a7", "c7", "e7", "g7", "b8", "d8", "f8");
        assertEquals(layout("wd4", "bh8"), shown());
        toggle(R.id.btnCopy).performClick();
        // Copy puts a copy of d4 on e5. The third tap, on d5, adds nothing.
        tap("d4", "e5", "d5");
        assertEquals(layout("wd4", "we5", "bh8"), shown());

        toggle(R.id.btnChangeFigure).performClick();
        // ChangeFigure runs e5 through a cycle of four states: we5, We5, be5, then one more, then
        // back to we5.
        tap("e5");
        assertEquals(layout("wd4", "We5", "bh8"), shown());
        tap("e5");
        assertEquals(layout("wd4", "be5", "bh8"), shown());
        tap("e5", "e5");
        assertEquals(layout("wd4", "we5", "bh8"), shown());
        // One change per tap that acted: 2 moves, 22 removals, 2 copies and 4 figure changes. The
        // taps on b4 and d5 count for nothing.
        assertEquals(2 + 22 + 2 + 4, changes.size());

        open();
        assertEquals("the board last composed", layout("wd4", "we5", "bh8"), shown());
    }

    @Test
    public void refreshBookmarkAndMessage() {
        toggle(R.id.btnRemove).performClick();
        tap("c3");
        // Refresh brings back the standard start after the removal of c3.
        activity.onClickRefresh(null);
        assertEquals(Board.START_LAYOUT, shown());

        activity.onClickBookmark(null);
        assertTrue(activity.composer.bookmarked);
        activity.onClickBookmark(null);
        assertFalse(activity.composer.bookmarked);

        View message = activity.findViewById(R.id.containerBookmarkMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        // Clicking the message starts its dismissal. One second of looper time lets it finish: the
        // message is hidden, its translationX is back at 0, and the move sound has played.
        activity.onClickMessage(message);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(0f, message.getTranslationX(), 0f);
        assertTrue(shadowOf(activity.getSoundPlayer().pool).wasResourcePlayed(R.raw.move_white));

        // Once dismissed, the message stays hidden when the screen is opened again.
        open();
        assertEquals(View.GONE, activity.findViewById(R.id.containerBookmarkMessage).getVisibility());
    }

    @Test
    public void startAddsTheComposedGameWhichTheReviewShows() {
        toggle(R.id.btnRemove).performClick();
        tap("c3");
        activity.onClickStart(null);
        assertTrue(activity.isFinishing());

        SavedBoardGame composed = game.lastGame;
        // The expected data is the start layout with c3 emptied, written as a change to the run of
        // text that holds that square. The history is empty and white moves first.
        assertEquals(Board.START_LAYOUT.replace("w.w.w.w./.w", "w...w.w./.w"), composed.BoardData);
        assertEquals("", composed.History);
        assertTrue(composed.BeginWhites);

        // A review opened now shows the composed board, because the game just added is the last
        // one.
        BoardGameReviewActivity review = Robolectric.buildActivity(BoardGameReviewActivity.class).setup().get();
        assertEquals(composed.BoardData,
            ((app.velreza.ui.game.ReviewController) review.controller).boardState.getBoardData());

        open();
        activity.onClickCancel(null);
        assertTrue(activity.isFinishing());
    }
}
