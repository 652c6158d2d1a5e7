/*
 * Shows a message dialog built from string resource ids; with a null listener, the button only
 * dismisses it.
 */
package app.gui;

import android.app.AlertDialog;
import android.content.Context;

public class Dialogs {

    /** A message with one button that closes it. */
    public static AlertDialog showMessage(Context context, int title, int message, int button) {
        return new AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .show();
    }
}
