/*
 * Robolectric tests of AdManager's banner fallback, interstitial loading and showing, and SDK
 * start, run against a real activity and AppSettings. AdRequest.fill names the unit ids that get
 * an ad, and any other unit fails to load. The manager's failListener and shownListener calls are
 * recorded in the failed and shown lists, and interstitial callbacks in done, so the assertions
 * count how often each one fired. Timing is driven by writing preference values, such as the
 * launch time, relative to Clock.getInstance().now().
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.AppSettings;
import app.util.Clock;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    Activity activity;
    AppSettings settings;
    AdManager manager;
    RelativeLayout layout;
    View previous;
    final List<Object> failed = new ArrayList<>();
    final List<Object> shown = new ArrayList<>();
    final List<Object> done = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings = new AppSettings(activity);
        manager = new AdManager();
        // Set directly instead of through init, so the SDK start stays out of every test but the
        // last.
        manager.activity = activity;
        manager.failListener = failed::add;
        manager.shownListener = shown::add;
        layout = new RelativeLayout(activity);
        previous = new View(activity);
        // The id 7 lets the banner test check the BELOW rule that places a new banner under this
        // view.
        previous.setId(7);
        layout.addView(previous);
        activity.setContentView(layout);
    }

    AdView banner(int index) {
        return (AdView) layout.getChildAt(index);
    }

    @Test
    public void bannerFallsBackThroughThreeUnitsBelowThePreviousView() {
        AdRequest.fill("banner-third");

        // Each unit tried gets its own AdView added to the layout, so three units make four
        // children together with previous.
        assertTrue(manager.showBanner(previous, "banner-first", "banner-second", "banner-third"));

        assertEquals(4, layout.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner(3).getLayoutParams();
        assertEquals(7, params.getRules()[RelativeLayout.BELOW]);
        assertEquals("banner-third", banner(3).adUnitId);
        assertSame(banner(3), manager.currentBanner);
        assertEquals(View.GONE, banner(2).getVisibility());
        assertEquals(View.VISIBLE, banner(3).getVisibility());
        assertEquals(1, shown.size());
        assertTrue(failed.isEmpty());

        // Opening the ad counts as a click in the settings.
        banner(3).adListener.onAdOpened();
        assertEquals(1, settings.getAdClickCount());
        assertTrue(settings.isAdClickedToday());
    }

    @Test
    public void bannerTellsFailListenerAfterThreeNoFills() {
        manager.showBanner(previous, "none-1", "none-2", "none-3");

        assertEquals(4, layout.getChildCount());
        // The fail listener fires once, only after all three units have failed.
        assertEquals(1, failed.size());
        assertTrue(shown.isEmpty());
    }

    @Test
    public void bannerLoadsNothingWithoutUnitOrViewOrWhileUnlocked() {
        assertFalse(manager.showBanner(previous, null, null, null));
        assertFalse(manager.showBanner(null, "unit", null, null));
        // With SPEC set, showBanner refuses even when given a unit and a view.
        settings.prefs.edit().putBoolean("SPEC", true).commit();
        assertFalse(manager.showBanner(previous, "unit", null, null));
        assertEquals(1, layout.getChildCount());

        AdView view = new AdView(activity);
        // SPEC is still set here and the view has no unit id; loadBanner refuses before attaching
        // any listener.
        assertFalse(manager.loadBanner(activity, view, false, null, null));
        assertNull(view.adListener);
    }

    @Test
    public void loadBannerFallsBackToGivenViewsAndRefusesAfterAClickToday() {
        AdView first = new AdView(activity), second = new AdView(activity);
        first.setAdUnitId("view-none");
        second.setAdUnitId("view-fill");
        AdRequest.fill("view-fill");

        assertTrue(manager.loadBanner(activity, first, true, second, null));
        assertSame(first, manager.previousBanner);
        assertSame(second, manager.currentBanner);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(1, shown.size());

        settings.recordAdClick();
        AdView third = new AdView(activity);
        // After a click today, the true flag makes loadBanner refuse; with false it loads, and
        // that failed load reaches the fail listener.
        assertFalse(manager.loadBanner(activity, third, true, null, null));
        assertTrue(manager.loadBanner(activity, third, false, null, null));
        assertEquals(1, failed.size());
    }

    @Test
    public void interstitialFallsBackOnceThenFails() {
        AdRequest.fill("full-fallback");
        manager.loadInterstitial(activity, "full-main", "full-fallback");
        assertNotNull(manager.interstitialAd);
        // interstitialUnitId keeps the first unit even though the ad came from the fallback.
        assertEquals("full-main", manager.interstitialUnitId);
        assertFalse(manager.loadFailed);

        AdManager other = new AdManager();
        // Neither unit is filled, so loading ends with no ad and loadFailed set.
        other.loadInterstitial(activity, "full-x", "full-y");
        assertNull(other.interstitialAd);
        assertTrue(other.loadFailed);
    }

    void setLaunchedSecondsAgo(long seconds) {
        // Seconds are turned into milliseconds: 100 stores now minus 100000.
        settings.prefs.edit().putLong("KEY_ADS_SKD_LAUNCH_TIME",
                Clock.getInstance().now() - seconds * 1000).commit();
    }

    @Test
    public void interstitialShowsPastBothIntervalsAndReloads() {
        AdRequest.fill("show-unit");
        manager.loadInterstitial(activity, "show-unit", null);
        setLaunchedSecondsAgo(100);

        // At 100 seconds since launch no ad is shown, yet the callback still runs once; at 200
        // seconds one is shown.
        assertFalse(manager.showInterstitial(done::add));
        assertEquals(1, done.size());

        setLaunchedSecondsAgo(200);
        assertTrue(manager.showInterstitial(done::add));
        assertEquals(2, done.size());
        assertNull(manager.interstitialCallback);
        // The shown time is stored, and it then blocks the immediate retry below.
        assertTrue(settings.prefs.getLong("IsFullAdShownNowKey", 0) > 0);
        assertNotNull("reloaded after dismissal", manager.interstitialAd);

        assertFalse("within the full ad interval", manager.showInterstitial(done::add));
        assertEquals(3, done.size());

        settings.prefs.edit().putLong("IsFullAdShownNowKey", 0).commit();
        settings.recordAdClick();
        // A click today, and then AppUnlocked, each block showing; a null callback is accepted.
        assertFalse(manager.showInterstitial(null));
        settings.prefs.edit().putLong("AdClickKey", 0).putBoolean("AppUnlocked", true).commit();
        assertFalse(manager.showInterstitial(null));

        settings.prefs.edit().putBoolean("AppUnlocked", false).commit();
        // The reload listener ignores its argument, and after it runs the shown time is non-zero
        // again.
        manager.createReloadListener().accept("ignored");
        assertTrue(settings.prefs.getLong("IsFullAdShownNowKey", 0) > 0);
    }

    @Test
    public void failedShowRunsTheCallbackOnce() {
        manager.interstitialCallback = done::add;
        InterstitialCallback callback = new InterstitialCallback(manager);
        callback.onAdFailedToShowFullScreenContent(null);
        callback.onAdFailedToShowFullScreenContent(null);
        // Two failures run the stored callback only once.
        assertEquals(1, done.size());
    }

    @Test
    public void initStartsTheSdkOnceAndStoresBothTimes() {
        manager.init(activity);
        assertTrue(manager.initialized);
        assertTrue(settings.prefs.getLong("KEY_ADMOB_SKD_LOAD_TIME", 0) > 0);
        assertTrue(settings.prefs.getLong("KEY_ADS_SKD_LAUNCH_TIME", 0) > 0);

        settings.prefs.edit().putLong("KEY_ADS_SKD_LAUNCH_TIME", 5).commit();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        manager.init(second);
        assertSame(second, manager.activity);
        // A second init only swaps the activity; the stored launch time of 5 stays.
        assertEquals(5, settings.prefs.getLong("KEY_ADS_SKD_LAUNCH_TIME", 0));
    }
}
