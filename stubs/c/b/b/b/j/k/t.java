// Stand-in for the billing library's logger, which is not served here.
package c.b.b.b.j.k;

import android.util.Log;

public class t {
    public static void b(String tag, String text) {
        Log.w(tag, text);
    }
}
