/*
 * Checks AppSettings as it reads and writes shared preferences under Robolectric: the launch
 * counter, per-dialog show flags, unlock and ad records, a stored address, and the sound, network,
 * accessibility and locale checks. It also covers the number, random and preference helpers in the
 * same package. Results are read back through the prefs field or through a second AppSettings on
 * the same context, so the tests show what is stored rather than what one object holds.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    Application context;
    AppSettings settings;

    @Before
    public void setUp() {
        // The counts below start from 1, which relies on the preferences being empty at the start
        // of each test.
        context = RuntimeEnvironment.getApplication();
        settings = new AppSettings(context);
    }

    @Test
    public void launchCountRisesOncePerObject() {
        // The counter rises when an AppSettings is built, not when it is read: the same object
        // gives 1 twice and a new one gives 2.
        assertEquals(1, settings.getLaunchCount());
        assertEquals(1, settings.getLaunchCount());
        assertEquals(2, new AppSettings(context).getLaunchCount());
    }

    @Test
    public void dialogFlagsSurviveANewSettingsObject() {
        // With nothing stored, the default that is passed in comes back.
        assertTrue(settings.shouldShowDialog("rate", true));
        settings.setShowDialog("rate", false);
        settings.setShowDialog("intro", true);

        AppSettings reread = new AppSettings(context);
        assertFalse(reread.shouldShowDialog("rate", true));
        assertFalse(reread.shouldShowDialog("intro", false));
        // The dialog flags are kept together under one ShowDialogDataKey string.
        assertNotNull(settings.prefs.getString("ShowDialogDataKey", null));
    }

    @Test
    public void unlockFlagsClicksAndFullAds() {
        assertFalse(settings.isAppUnlocked());
        // The DEV flag makes isAppUnlocked true but leaves isUnlocked false.
        settings.prefs.edit().putBoolean("DEV", true).commit();
        assertTrue(settings.isAppUnlocked());
        assertFalse(settings.isUnlocked());

        assertFalse(settings.isAdClickedToday());
        // Every call is counted, so two clicks on the same day give 2.
        settings.recordAdClick();
        settings.recordAdClick();
        assertEquals(2, settings.getAdClickCount());
        assertTrue(settings.isAdClickedToday());
        // Setting the stored click time back one day, 86400000 ms, means the click no longer
        // counts as today.
        settings.prefs.edit().putLong("AdClickKey", Clock.today().getMillis() - 86400000L).commit();
        assertFalse(settings.isAdClickedToday());

        settings.saveFullAdShown();
        // The full-ad record stores the same millisecond value that Clock.today() gives.
        assertEquals(Clock.today().getMillis(), settings.prefs.getLong("IsFullAdShownTodayKey", 0));
    }

    @Test
    public void addressSoundsNetworkAndTouchExploration() {
        settings.saveBtAddress("00:11");
        // Passing null does not overwrite the address saved before.
        settings.saveBtAddress(null);
        assertEquals("00:11", settings.prefs.getString("BtAddressKey", null));

        // Sounds are on when nothing is stored.
        assertTrue(settings.isPlaySounds());
        settings.prefs.edit().putBoolean("PlaySounds", false).commit();
        assertFalse(settings.isPlaySounds());

        assertTrue(settings.isNetworkAvailable());
        // With no active network info, the check reports no network.
        shadowOf(settings.cm).setActiveNetworkInfo(null);
        assertFalse(settings.isNetworkAvailable());

        assertFalse(settings.isTouchExplorationOn());
        AccessibilityManager accessibility =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both the accessibility service and touch exploration are turned on before the check.
        shadowOf(accessibility).setEnabled(true);
        shadowOf(accessibility).setTouchExplorationEnabled(true);
        assertTrue(settings.isTouchExplorationOn());
        assertFalse(settings.isRussianLocale());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocale() {
        assertTrue(settings.isRussianLocale());
    }

    @Test
    public void numberRandomAndPreferenceHelpers() {
        // Zero gives an empty string; as these cases show, tiny nonzero values show as +0.01 or
        // -0.01, and 1.239 is cut to 1.23, not rounded up.
        assertEquals("", NumberUtil.formatSigned(0));
        assertEquals("+0.01", NumberUtil.formatSigned(0.004f));
        assertEquals("-0.01", NumberUtil.formatSigned(-0.004f));
        assertEquals("+1.23", NumberUtil.formatSigned(1.239f));
        assertEquals("-1.23", NumberUtil.formatSigned(-1.239f));
        assertEquals(2f, NumberUtil.clampFloat(5f, 3f, 2f), 0f);
        // A value of 1 below the range 3 to 9 is raised to 3.
        assertEquals(3, NumberUtil.clampInt(1, 3, 9));
        assertEquals("CM", NumberUtil.romanNumerals.get(900));

        // Twenty draws check that randomInt(3) stays between 0 and 2.
        for (int i = 0; i < 20; i++) {
            int value = RandomUtil.randomInt(3);
            assertTrue(value >= 0 && value < 3);
        }

        // saveLong writes to the same preferences that AppSettings reads.
        PreferenceWriter.saveLong(context, "Written", 42L);
        assertEquals(42L, settings.prefs.getLong("Written", 0));
    }
}
