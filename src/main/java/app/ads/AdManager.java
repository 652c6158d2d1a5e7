/*
 * Shows banner and interstitial ads for one activity, and skips all ad work once AppSettings
 * reports the app unlocked. Banners come from showBanner, which creates a view under an existing
 * one, or from loadBanner, which uses views it is given. On a no-fill error each one retries with
 * the next unit or view in a chain of up to three, and refreshBanners then hides the replaced
 * banner and shows the loaded one. loadInterstitial preloads one interstitial and showInterstitial
 * shows it only after the interval and launch-time checks pass. activity must be set by init or
 * loadInterstitial before showBanner or showInterstitial runs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import c.b.b.b.a.f0.a.a3;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.util.AppSettings;
import app.util.Callback;
import app.util.Clock;
import app.util.PreferenceWriter;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager {

    /**
     * Shared settings singleton captured when the manager is built; every unlock, daily-click and
     * last-shown check reads it.
     */
    public AppSettings adState = AppSettings.instance;

    public static AdManager  instance;

    public Activity activity = null;
    /**
     * Banner being replaced after a no-fill fallback; refreshBanners hides it once the next one
     * loads.
     */
    public AdView previousBanner = null;
    /**
     * Most recent banner being loaded; refreshBanners shows or hides it.
     */
    public AdView currentBanner = null;
    public Callback failListener = null;
    public Callback shownListener = null;

    /**
     * Minimum gap between interstitials: 480 s, compared as 480000 ms in showInterstitial.
     */
    public long fullAdIntervalSec = 480L;
    /**
     * Interstitials stay suppressed for 180 s (180000 ms) after the launch time that init saves.
     */
    public long launchIntervalSec = 180L;

    public InterstitialAd interstitialAd = null;
    /**
     * Caller's callback for the interstitial on screen; InterstitialCallback calls it once and
     * then clears it.
     */
    public Callback interstitialCallback = null;
    /**
     * Primary and fallback interstitial units remembered from the first load so that reloads reuse
     * them.
     */
    public String interstitialUnitId = null;
    public String fallbackUnitId = null;

    public boolean initialized;
    public boolean loadFailed;
    /**
     * Lets the one-time part of init run only for the first call, even when calls come from
     * several threads.
     */
    public final AtomicBoolean launched = new AtomicBoolean(false);


    /**
     * Creates a new banner under previous, sized to the screen width, and loads unitId. On a
     * no-fill error it calls itself under the same previous view with fallbackUnitId and then
     * thirdVariantUnitID, so at most three units are tried. Returns false if an argument is null,
     * the app is unlocked or setting up the request threw; load failures arrive later through
     * failListener. previous must sit in a RelativeLayout and activity must already be set.
     */
    public boolean showBanner(final View previous, final String unitId, final String fallbackUnitId, final String thirdVariantUnitID) {

        if (unitId == null) return false;

        if(previous == null) return false;

        if (adState.isAppUnlocked())
            return false;

        boolean loaded = true;

        AdView adView = new AdView(previous.getContext());
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Width in dp: 1080 px at density 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.a(activity, adWidth);
        adView.setAdSize(adSize);

        adView.setAdUnitId(unitId);

        RelativeLayout layout = (RelativeLayout) (previous.getParent());
        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Position the view below the original banner ad view
        adViewParams.addRule(RelativeLayout.BELOW, previous.getId());



        // Top margin of 10 dp in pixels, computed as densityDpi / 160 * 10, so 480 dpi gives 30
        // px.
        adViewParams.setMargins(0,
            (int)(activity.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * 10),
    0, 0);

        layout.addView(adView, adViewParams);

        // Recorded before loading so that the listener and refreshBanners act on this view.
        currentBanner = adView;

        try {

            final AdRequest adRequest = new AdRequest.Builder().build();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    if(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL
                        && fallbackUnitId != null){
                        // The failed view becomes the one to hide when the fallback banner loads.
                        previousBanner = currentBanner;
                        showBanner(previous, fallbackUnitId, thirdVariantUnitID, null);
                    }
                    else {
                        if (failListener != null) failListener.accept(AdManager.this);
                    }
                }

                @Override
                public void onAdOpened() {
                    // Opening an ad counts as today's click, which later blocks interstitials and
                    // banners loaded with the flag set.
                    adState.recordAdClick();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                    refreshBanners();
                }
            });

            adView.loadAd(adRequest);
        } catch (Exception ignored) {
            loaded = false;
        }

        return loaded;
    }

    /**
     * When unlocked, only the current banner is hidden; otherwise the replaced banner is hidden,
     * the current one is shown and shownListener is told.
     */
    public void refreshBanners(){

        if(adState.isAppUnlocked()) {
            if (currentBanner != null) currentBanner.setVisibility(View.GONE);
        }else {
            if (previousBanner != null) previousBanner.setVisibility(View.GONE);
            if (currentBanner != null) currentBanner.setVisibility(View.VISIBLE);
            if(shownListener != null) shownListener.accept(this);
        }

    }


    /**
     * activity is updated on every call, but the launch-time save and the a3 call with an
     * InitListener happen only the first time; the save comes first because it reads activity.
     */
    public void init(Activity act)
    {
        activity = act;

        if (launched.getAndSet(true))
            return;

        saveSdkLaunchTime();

        a3.d().a(act, null, new InitListener(this, act));
    }


    /**
     * Preloads one interstitial. Does nothing while the app is unlocked, for a null or empty unit,
     * or while an ad is already held; errors while starting the load are swallowed.
     */
    public void loadInterstitial(final Activity activity, final String unitId, final String fallbackUnitId) {

        try {

            this.activity = activity;

            if (adState.isAppUnlocked())
                return;

            if (unitId == null || unitId.length() <= 0 || interstitialAd != null) {
                return;
            }

            // Only the first call's pair is stored, so reloads after an ad is used start again
            // from the primary unit.
            if (interstitialUnitId == null) {
                interstitialUnitId = unitId;
                this.fallbackUnitId = fallbackUnitId;
            }

            final AdRequest request = new AdRequest.Builder().build();

            InterstitialAd.load(activity, unitId, request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                    // On no-fill, one retry uses the fallback unit with a null fallback, so the
                    // chain stops there; any other failure sets loadFailed.
                    if(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL && fallbackUnitId != null){
                        loadInterstitial(activity, fallbackUnitId, null);
                        return;
                    }

                    loadFailed = true;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    if(interstitialAd!= null) {
                        // InterstitialCallback clears interstitialAd, which lets loadInterstitial
                        // load again from the stored units.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(AdManager.this));
                    }

                }
            });

        } catch (Exception ignored){
        }

    }


    /**
     * Loads into an existing AdView and falls back to fallbackView and then thirdView on no-fill;
     * the caller must have laid each of these views out. currentBanner is set even when the method
     * returns false. With ignoreAppUnlockStatus true, nothing loads once an ad click has been
     * recorded today.
     */
    public boolean loadBanner(final Activity activity, AdView adView, final boolean ignoreAppUnlockStatus, final AdView fallbackView, final AdView thirdView) {

        if(adView == null) return false;

        currentBanner = adView;

        boolean loaded = true;

        try {

            if (adState.isAppUnlocked())
                return false;

            if (ignoreAppUnlockStatus && adState.isAdClickedToday())
                return false;


            AdRequest adRequest = new AdRequest.Builder().build();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    if(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL
                            && fallbackView != null){
                        previousBanner = currentBanner;
                        loadBanner(activity, fallbackView, ignoreAppUnlockStatus, thirdView, null);
                    }
                    else {
                        if (failListener != null) failListener.accept(AdManager.this);
                    }
                }

                @Override
                public void onAdOpened() {
                    adState.recordAdClick();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdLoaded() {
                    refreshBanners();
                }
            });


            adView.loadAd(adRequest);

        } catch (Exception e) {
            loaded = false;
        }

        return loaded;
    }


    /**
     * Shows the held interstitial only when neither unlock flag is set, no ad click has been
     * recorded today, a unit is known and both time checks pass. When it is not shown, callback
     * gets null at once; when it is shown, callback is stored for InterstitialCallback to call
     * later.
     */
    public boolean showInterstitial(Callback callback) {

        boolean shown = false;

        final boolean unlocked = adState.isAppUnlocked();
        boolean canShow = !unlocked &&
                interstitialAd != null &&
                !adState.isAdClickedToday() &&
                !adState.isUnlocked() &&
                interstitialUnitId != null;

        if (canShow) {

            // If the ad was last shown 300000 ms ago, that is under 480000 and nothing is shown; a
            // missing value reads as 0 and passes.
            long lastFullAdShowTime = adState.prefs.getLong("IsFullAdShownNowKey", 0);

            long now = Clock.getInstance().now();

            // Check ad interval
            if (now - lastFullAdShowTime < (fullAdIntervalSec * 1000)) {
                // Interval from last ad is too short
                canShow = false;
            }

            if (canShow) {
                // A missing launch time reads as 0 and passes; a launch 100 s ago gives 100000 <=
                // 180000 and blocks the ad.
                long sdkLaunchTime = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                        .getLong("KEY_ADS_SKD_LAUNCH_TIME", 0);

                if (Clock.getInstance().now() - sdkLaunchTime <= launchIntervalSec * 1000) {
                    canShow = false;
                }
            }

            if (canShow) {
                interstitialCallback = callback;
                interstitialAd.show(activity);
                shown = true;
            }

        }

        if (!shown) {
            if (callback != null) callback.accept(null);
        }

        return shown;

    }

    /**
     * Writes the time that showInterstitial reads back under the same key for its launch delay.
     */
    private void saveSdkLaunchTime() {

        PreferenceWriter.saveLong(activity, "KEY_ADS_SKD_LAUNCH_TIME",
                Clock.getInstance().now());
    }


    /**
     * The returned callback ignores its argument and tries to show an interstitial with no
     * completion callback.
     */
    public Callback createReloadListener() {

        return new Callback() {
            @Override
            public void accept(Object item) {
                showInterstitial(null);
            }
        };
    }

}
