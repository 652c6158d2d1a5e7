/*
 * Extends AppSettings with the game's feature switches, skins, openings, puzzles and saved games.
 * The constructor loads saved games from the SavedGames preference, and every add or remove writes
 * the whole list back, keeping lastGame as the newest. Puzzle progress lives in string sets under
 * SolvedProblemIds and MarkedProblemIds, read afresh on each call. Subclasses supply the openings,
 * the puzzles and the wrapper for a saved game.
 */
package app.gui.game;

import android.app.Activity;

import app.chess.model.Opening;
import app.games.ui.BoardComposer;
import app.puzzle.game.PuzzleBase;
import app.util.AppSettings;
import app.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import elmelio.ui.games.SavedBoardGame;

/**
 * The game shell: what kind of game the app plays, its skins, openings and puzzles, the puzzle
 * progress and the saved games, both kept in the preferences.
 */
public abstract class BaseGame extends AppSettings {

    public boolean showNewGameDialog;
    public int newGameWhiteIcon;
    public int newGameWhiteText;
    public int newGameBlackIcon;
    public int newGameBlackText;
    public boolean puzzlesEnabled;
    public boolean soundEnabled;
    public boolean largeScreen;
    public boolean animationsEnabled;
    public boolean undoEnabled;
    public boolean timerEnabled;
    public boolean ratingEnabled;
    public int piecesPerSide;
    public Object gameConfig;

    public boolean hasSkins;
    public final List<SkinInfo> availableSkins = new ArrayList<>();
    public int defaultSkinIndex;

    public List<Opening> openingList;
    public List<PuzzleBase> puzzleList;
    /** The index in getPuzzles() of the puzzle on screen. */
    public int currentPuzzle;

    public final Statistics statistics = new Statistics();

    /** The board editor, made once and kept. */
    public BoardComposer boardComposer;

    public SavedBoardGame lastGame;
    public final List<SavedBoardGame> games = new ArrayList<>();

    public static class Statistics {
        public int points;
    }

    public BaseGame(Activity context) {
        super(context);
        // A missing or empty preference leaves games empty.
        String savedGames = prefs.getString("SavedGames", "");
        try {
            if (!StringUtils.isNullOrEmpty(savedGames))
                games.addAll((List<SavedBoardGame>) c.b.b.b.e.p.e_2.a(savedGames));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The last saved game counts as the newest, and lastGame is null when there is none.
        lastGame = games.isEmpty() ? null : games.get(games.size() - 1);
    }

    public abstract List<Opening> getOpenings();

    public abstract List<PuzzleBase> getPuzzles();

    public abstract GameWrapper wrapSavedGame(SavedBoardGame savedBoardGame);

    public Set<String> getSolvedProblemIds() {
        // Copied into a new set, so callers may change the result without touching the stored set.
        return new HashSet<>(prefs.getStringSet("SolvedProblemIds", new HashSet<>()));
    }

    public Set<Integer> getMarkedProblemIds() {
        Set<Integer> ids = new HashSet<>();
        for (String id : prefs.getStringSet("MarkedProblemIds", new HashSet<>()))
            ids.add(Integer.valueOf(id));
        return ids;
    }

    /** Records the puzzle as solved; true only the first time. */
    public boolean markPuzzleSolved(String id) {
        Set<String> solved = getSolvedProblemIds();
        // A second call with the same id returns false and writes nothing.
        if (!solved.add(id))
            return false;
        // The changed copy is written back under the same key; commit writes before returning.
        prefs.edit().putStringSet("SolvedProblemIds", solved).commit();
        return true;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public int getPuzzlesSolvedToday() {
        return prefs.getInt("PuzzleSolvedCountKey", 0);
    }

    /** Whether a puzzle follows the current one. */
    public boolean isMoveNextEnabled() {
        // With 10 puzzles, indices 0 to 8 have a next puzzle and index 9 does not.
        return currentPuzzle + 1 < getPuzzles().size();
    }

    public List<SavedBoardGame> getGames() {
        return games;
    }

    public void addGame(SavedBoardGame game) {
        // The added game becomes the newest, and the whole list is saved at once.
        games.add(game);
        lastGame = game;
        saveGames();
    }

    public void removeGame(SavedBoardGame game) {
        games.remove(game);
        // Removing the newest game makes the last remaining one lastGame, or null when none is
        // left; removing any other game leaves lastGame as it was.
        if (lastGame == game)
            lastGame = games.isEmpty() ? null : games.get(games.size() - 1);
        saveGames();
    }

    /** Writes the whole list back, in the string form of c.b.b.b.e.p.e_2. */
    private void saveGames() {
        // Replaces the stored value with the whole list; commit writes before returning, and the
        // constructor reads the same key back.
        prefs.edit().putString("SavedGames", c.b.b.b.e.p.e_2.a((Serializable) games)).commit();
    }
}
