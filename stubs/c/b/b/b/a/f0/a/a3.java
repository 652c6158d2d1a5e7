// Stand-in for the ads SDK's internal starter, which is not served here: only the members this
// app calls. Starting needs no network, so it reports completion at once.
package c.b.b.b.a.f0.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class a3 {

    private static final a3 instance = new a3();

    public static a3 d() {
        return instance;
    }

    /** Starts the SDK and reports to the listener. */
    public void a(Context context, String settings, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete(new InitializationStatus() {});
    }
}
