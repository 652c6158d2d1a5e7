// Stand-in for Google's ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Clicked. */
    public void a() {}
    /** Dismissed. */
    public void b() {}
    /** Impression. */
    public void c() {}
    /** Shown. */
    public void d() {}
    public void onAdFailedToShowFullScreenContent(AdError error) {}
}
