package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for InterstitialAd
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public final AdManager manager;

    public InterstitialCallback(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void d() {
        // Remember that a full-screen ad was shown
        manager.adState.saveFullAdShown();
    }

    /**
     * Clearing the callback after running it keeps later events from running it again.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // Called when fullscreen content failed to show.
        // be sure to set the ad to null so you don't try to show it later.
        manager.interstitialAd = null;
        if (manager.interstitialCallback != null) {
            manager.interstitialCallback.accept(null);
            manager.interstitialCallback = null;
        }
    }

    @Override
    public void c() {
    }

    /**
     * Clears the held ad, reloads with the remembered units, then runs the pending callback once.
     */
    @Override
    public void b() {
        // Set the ad reference to null so you don't show the ad a second time,
        // then load the next one.
        manager.interstitialAd = null;
        // loadInterstitial returns early while interstitialAd is non-null, so the reference must
        // be cleared before this call.
        manager.loadInterstitial(manager.activity, manager.interstitialUnitId, manager.fallbackUnitId);
        if (manager.interstitialCallback != null) {
            manager.interstitialCallback.accept(null);
            manager.interstitialCallback = null;
        }
    }

    @Override
    public void a() {
    }
}
