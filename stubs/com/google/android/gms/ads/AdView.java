// Stand-in for Google's ads SDK, which is not served here: only the members this app calls.
// A banner view that loads nothing: its listener hears no-fill or, for a unit a test lets
// fill, a load.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers at once, on the calling thread; the SDK loads over the network and calls the
     * listener later.
     */
    public void loadAd(AdRequest request) {
        if (adListener == null) return;
        if (AdRequest.serve(adUnitId)) adListener.onAdLoaded();
        else adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL));
    }
}
