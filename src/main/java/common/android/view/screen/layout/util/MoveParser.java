/*
 * Static helpers for a game screen's window: the pixel format, a portrait lock and keep-awake
 * flag, and dp-to-pixel conversion.
 */
package common.android.view.screen.layout.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.view.WindowManager;

/**
 * Sets up a game screen's window, before its content is made.
 */
public class MoveParser {

    /** A window of full colour, for the board's bitmaps. */
    public static void setupWindow(Activity activity) {
        activity.getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    public static void setupScreen(Activity activity, boolean portrait, boolean keepScreenOn) {
        // Passing false changes nothing: it neither unlocks the orientation nor clears the
        // keep-awake flag.
        if (portrait)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (keepScreenOn)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static float dpToPixels(float dp, Context context) {
        // 16 dp at density 2.75 gives 44 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
