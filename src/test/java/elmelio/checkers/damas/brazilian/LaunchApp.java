/*
 * Drives MainActivity under Robolectric with native graphics, so drawing produces real pixels. It
 * can follow one launcher button to the activity that the button starts, then lets queued
 * main-thread work run for a second. After that it prints the visible texts and saves the window
 * as a PNG.
 */
package elmelio.checkers.damas.brazilian;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: brings the launcher up, prints what it shows
 * and writes a screenshot. Run it with -Dtest=LaunchApp (README); -Dscreen=puzzle opens the
 * screen that the launcher's button of that name opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty screen property keeps the launcher; otherwise the first letter is upper-cased
        // and "btn" is put in front, so "puzzle" looks up the id btnPuzzle.
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            View button = activity.findViewById(activity.getResources().getIdentifier(
                "btn" + Character.toUpperCase(screen.charAt(0)) + screen.substring(1), "id", activity.getPackageName()));
            // Robolectric records the intent instead of starting the activity, so the class named
            // in the next started intent is built and set up here by hand.
            button.performClick();
            activity = Robolectric.buildActivity(Class.forName(
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName())
                .asSubclass(android.app.Activity.class)).setup().get();
        }
        // Idling the main looper for a second runs posted and delayed work, so the screen is
        // complete before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);

        // The decor view's size sets the bitmap size, and drawing the decor view into it captures
        // the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The image goes into target, named after the screen or "launcher".
        File file = new File("target", (screen.isEmpty() ? "launcher" : screen) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Views that are not visible are skipped along with their children; non-empty texts are
        // printed, then children are walked depth-first.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
