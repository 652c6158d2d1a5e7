/*
 * Sets up the shared game environment when the main game object is built. It adds a day-based
 * count to a fixed base counter, sets UI flags on the base class and rule flags on static settings
 * holders, copies the skins from ThemeCatalog, registers each opening's code and prepares the
 * resource cache. Openings and puzzles are loaded on first request and then kept in fields. Saved
 * games are wrapped in BrazilianSavedGame.
 */
package app.velreza.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.format.DateUtils;

import app.engine.board.OpeningLine;
import app.chess.openings.OpeningBook;
import app.engine.board.openings.OpeningRegistry;
import app.engine.board.storage.ResourceCache;
import app.engine.core.EngineInfo;
import app.chess.model.Opening;
import app.engine.settings.CaptureSettings;
import app.engine.settings.DrawSettings;
import app.engine.settings.EngineSettings;
import app.engine.settings.RuleSettings;
import app.gui.game.BaseGame;
import app.gui.game.GameFlags;
import app.gui.game.GameWrapper;
import app.gui.game.SkinInfo;
import app.puzzle.game.PuzzleBase;
import app.util.Clock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import elmelio.checkers.damas.brazilian.R;
import elmelio.ui.games.SavedBoardGame;

public class MainGame extends BaseGame {

    public MainGame(Activity context) {
        super(context);

        Date releaseDate;
        Clock releaseClock;
        int solvedPuzzles = 0;

        try
        {
            // If parsing with the first pattern throws, the date-only pattern is tried next. A
            // ParseException from that second attempt goes to the outer catch and leaves
            // solvedPuzzles at 0.
            try
            {
                releaseDate = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").parse("2019.06.24");
                releaseClock = new Clock(releaseDate.getTime());
            }
            catch(Exception ex)
            {
                releaseDate = new SimpleDateFormat("yyyy.MM.dd").parse("2019.06.24");
                releaseClock = new Clock(releaseDate.getTime());

            }

            // half the number of days passed since that date
            solvedPuzzles = (int)((Clock.now().date.getTime() - releaseClock.date.getTime())/DateUtils.DAY_IN_MILLIS) / 2;
        }
        catch (ParseException e)
        {
            // keep the base value only
        }

        // The cast truncates to whole days before halving. For example, 7 days and 5 hours gives
        // 7, then 7 / 2 = 3, so the counter is 3137 + 3 = 3140. A clock set before the fixed date
        // makes the addition negative.
        EngineInfo.dateCounter = 3137 + solvedPuzzles;

        GameFlags.showMoveHints = true;
        showNewGameDialog = true;
        newGameWhiteIcon = 0;
        newGameWhiteText = R.string.term_new_game_white;
        newGameBlackIcon = 0;
        newGameBlackText = R.string.term_new_game_black;

        GameFlags.showLastMove = true;
        puzzlesEnabled = true;

        soundEnabled = true;

        // Only the small size class turns largeScreen off; normal, large, extra-large and
        // undefined sizes all count as large.
        int screenLayout =  context.getResources().getConfiguration().screenLayout;
        if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL)
            largeScreen = false;
        else
            largeScreen = true;

        animationsEnabled = true;
        undoEnabled = true;

        ThemeCatalog themeList = ThemeCatalog.getInstance(context);
        // hasSkins becomes true only if the catalog holds at least one skin. Each skin is appended
        // in catalog order, so if availableSkins starts empty, defaultSkinIndex 1 points at the
        // second skin ThemeCatalog adds.
        for(SkinInfo skin : themeList.skins){
            hasSkins = true;
            availableSkins.add(skin);
        }
        defaultSkinIndex = 1;

        gameConfig = new BrazilianGameConfig();

        OpeningRegistry registry = OpeningRegistry.instance;

        // Every opening must be an OpeningLine at runtime, or the cast below throws
        // ClassCastException and construction fails.
        registry.openings = getOpenings();
        for(Object opening : registry.openings)
            registry.index.register(((OpeningLine) opening).code);

        velreza.openings.OpeningBook.registerMoves();

        // The cache is created only once, but init runs again on every construction with the base
        // context.
        if (ResourceCache.instance == null) {
            ResourceCache.instance = new ResourceCache();
        }
        ResourceCache.instance.init(context.getBaseContext(), "mtw", 4);

        EngineSettings.updating = true;
        GameFlags.showCoordinates = false;
        piecesPerSide = 12;
        EngineSettings.updating = false;
        // These settings are static fields, so they apply to all code that reads them, not only to
        // this instance.
        DrawSettings.enabled = false;
        RuleSettings.kingsFly = true;
        timerEnabled = false;
        ratingEnabled = false;
        CaptureSettings.maxCaptureRequired = true;
        RuleSettings.menCaptureBackward = true;
    }

    /**
     * Loads the openings on the first call and returns the kept list afterwards. If loadOpenings
     * returns null, the next call loads again.
     */
    @Override
    public List<Opening> getOpenings()
    {
        if(openingList != null)
            return openingList;

        openingList = OpeningBook.loadOpenings();
        return openingList;
    }

    /**
     * Builds the puzzle list once through ProblemCatalog.create and reuses it on later calls, with
     * the same retry when the result is null.
     */
    @Override
    public List<PuzzleBase> getPuzzles() {
        if(puzzleList != null)
            return puzzleList;

        puzzleList = ProblemCatalog.create();

        return puzzleList;
    }

    @Override
    public GameWrapper wrapSavedGame(SavedBoardGame savedBoardGame) {
        return new BrazilianSavedGame(savedBoardGame);
    }
}
