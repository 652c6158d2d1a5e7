// Stand-in for Google's ads SDK, which is not served here: only the members this app calls.
// Loads as AdView does (no-fill unless a test lets the unit fill); show() reports the ad
// shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public final String adUnitId;
    public FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String unitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        AdView probe = new AdView(context);
        probe.setAdUnitId(unitId);
        probe.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }

            @Override
            public void onAdLoaded() {
                loadCallback.onAdLoaded(new InterstitialAd(unitId));
            }
        });
        probe.loadAd(request);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) return;
        // Reports the ad as shown and then dismissed at once, with nothing on screen; the SDK
        // reports dismissal only when the user closes the ad.
        callback.d();
        callback.b();
    }
}
