/*
 * Drives the puzzle screen under Robolectric. Each test builds the main activity to get its
 * MainGame, sets the current puzzle index, then builds the puzzle activity, which reads that
 * index. Board input goes through tap, which drains the main looper and turns square names into
 * touch events at cell centres. Assertions read the puzzle's selection, highlights and sound pool,
 * and the alert dialogs it raises. Points, the solved flag and the current index live in the
 * shared MainGame, and a fresh MainGame built on the activity still sees a solved puzzle, so that
 * flag outlasts the one instance.
 */
package elmelio.ui.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.engine.model.Color;
import app.engine.model.Position;
import app.puzzle.game.PuzzleGame;
import app.ui.HighlightType;
import app.ui.view.BoardView;
import app.velreza.ui.MainGame;
import elmelio.checkers.damas.brazilian.MainActivity;
import elmelio.checkers.damas.brazilian.R;

@RunWith(RobolectricTestRunner.class)
public class BoardGamePuzzleActivityTest {

    MainGame game;
    BoardGamePuzzleActivity activity;

    @Before
    public void setUp() {
        // The main activity must be up first: its game is the object whose statistics and
        // currentPuzzle the puzzle activity changes, as the assertions on points and index show.
        game = Robolectric.buildActivity(MainActivity.class).setup().get().game;
    }

    void open(int index) {
        // Set before the activity is built, because setup() runs creation, and the puzzle shown
        // follows this index.
        game.currentPuzzle = index;
        activity = Robolectric.buildActivity(BoardGamePuzzleActivity.class).setup().get();
    }

    PuzzleGame puzzle() {
        return activity.puzzle;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(String... squares) {
        tap(puzzle().boardView, squares);
    }

    /** Taps the squares on the board view, as a finger would. */
    public static void tap(BoardView view, String... squares) {
        // Drains posted work first, so the view has been laid out (its width is above 0) and the
        // effects of earlier taps are in place before the next event.
        idle();
        for (String square : squares) {
            Position p = Position.parse(square);
            // Eight cells across the view's width, with rank 1 drawn at the bottom. With a width
            // of 800, cell is 100, and e3 (x 4, y 2) is tapped at (450, 550).
            float cell = view.getWidth() / 8f;
            // A lone ACTION_UP, with the same down and event time, stands for the whole tap; no
            // ACTION_DOWN is sent, so the view is expected to act on the up event alone.
            view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, (p.x + 0.5f) * cell, (7.5f - p.y) * cell, 0));
        }
    }

    HighlightType highlight(String square) {
        Position p = Position.parse(square);
        // Indexed [x][y] in the same way as Position.parse: file, then rank, both from 0.
        return puzzle().boardView.highlights[p.x][p.y];
    }

    boolean played(int sound) {
        // Robolectric's shadow of the SoundPool remembers each resource played until clearPlayed
        // is called.
        return shadowOf(activity.getSoundPlayer().pool).wasResourcePlayed(sound);
    }

    @Test
    public void puzzleSolvedByTapsThenNextPuzzle() {
        open(1);
        assertTrue(puzzle().boardView.getWidth() > 0);
        // Taps on g5 and d4 select nothing and change no highlight, so e3 is still marked as
        // Possible afterwards.
        tap("g5", "d4");
        assertNull("a square without a legal move", puzzle().selectedPosition);
        assertEquals(HighlightType.Possible, highlight("e3"));

        tap("e3");
        assertEquals(HighlightType.Selected, highlight("f4"));
        assertEquals(HighlightType.Possible, highlight("g3"));
        // Playing e3-f4 plays the white move sound and passes the turn to black. The next taps
        // then play g5:e3 with the capture sound.
        tap("f4");
        assertTrue(played(R.raw.move_white));
        assertEquals(Color.BLACK, puzzle().playerColor);

        tap("g5", "e3");
        assertTrue(played(R.raw.capture));
        // A capture of several legs is entered one square at a time: after d2, f4 and d6 the
        // puzzle is still open, and only the tap on b8 completes it.
        tap("d2", "f4", "d6");
        assertFalse(puzzle().solved);
        tap("b8");

        assertTrue(puzzle().solved);
        assertEquals(2, game.getStatistics().points);
        assertTrue(puzzle().describe().endsWith("(solved)"));
        puzzle().onPuzzleSolved();
        assertEquals("points are added once", 2, game.getStatistics().points);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the solved dialog moves the index from 1 to 2 and refreshes the
        // description text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, game.currentPuzzle);
        assertTrue(((TextView) activity.findViewById(R.id.txtDescription)).getText().toString().contains(": 1"));
        assertTrue(((PuzzleGame) new MainGame(activity).getPuzzles().get(1)).solved);
    }

    @Test
    public void aPuzzleBuiltSolvedAndStarredSaysSoInItsDescription() {
        // Built straight from the constructor, with no activity; the empty braces make an
        // anonymous subclass. The expected ending holds the solved mark, then three star symbols.
        PuzzleGame built = new PuzzleGame(9, 1, "", true, true, "") {};
        built.progress = game;
        assertTrue(built.describe().endsWith("(solved), \u2605\u2606\u2605"));
    }

    @Test
    public void wrongMoveOffersRefreshWhichRestartsThePuzzle() {
        open(1);
        // e3-d4 is not the puzzle's move, so a dialog with the incorrect-move string appears.
        tap("e3", "d4");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.term_composition_incorrect_move),
            shadowOf(dialog).getMessage().toString());

        // The negative button restarts the puzzle in every layer: the move count, the side to
        // move, the view's pieces and the rules' board.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, puzzle().movesPlayed);
        assertEquals(Color.WHITE, puzzle().playerColor);
        assertNotNull(puzzle().boardView.pieces[4][2]);
        assertNull(puzzle().boardView.pieces[3][3]);
        assertNotNull(puzzle().rules.board.getSquare(Position.parse("e3")).piece);
        tap("e3", "f4");
        assertEquals(1, puzzle().movesPlayed);
    }

    @Test
    public void variationIsAcceptedAndTheLastPuzzleEndsWithAMessage() {
        open(2);
        // Puzzle 2 is solved by this capture through a5 to c7, a line the test's name calls a
        // variation.
        tap("c3", "a5", "c7");
        assertTrue(puzzle().solved);

        activity.onClickNext(null);
        assertEquals(3, game.currentPuzzle);
        assertTrue(played(R.raw.capture));
        // Clears the record of played sounds and turns the PlaySounds preference off, so the
        // capture that solves puzzle 3 must leave no trace.
        shadowOf(activity.getSoundPlayer().pool).clearPlayed();
        game.prefs.edit().putBoolean("PlaySounds", false).commit();
        tap("a1", "e5", "h2");
        assertTrue(puzzle().solved);
        assertFalse(played(R.raw.capture));
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        // After the last puzzle the message has no visible negative button, and Next leaves the
        // index at 3.
        assertFalse(message.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        activity.onClickNext(null);
        assertEquals(3, game.currentPuzzle);
    }
}
