/*
 * Builds and shows a two-button AlertDialog in one call, adapting View click listeners to the
 * dialog's button callbacks.
 */
package app.gui.game.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogHelper {

    /**
     * A message with two buttons, first on the left and second on the right; a button runs its
     * listener, if any, and closes the dialog.
     */
    public static AlertDialog show(Context context, int title, int message, int firstButton,
                                   int secondButton, View.OnClickListener first,
                                   View.OnClickListener second) {
        // show() both creates and displays the dialog; the returned instance lets a caller dismiss
        // it or reach its buttons.
        return new AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(firstButton, listener(first))
            .setPositiveButton(secondButton, listener(second))
            .show();
    }

    /**
     * A null listener still yields a dialog listener, so the button is shown and pressing it only
     * closes the dialog.
     */
    private static DialogInterface.OnClickListener listener(final View.OnClickListener listener) {
        return (dialog, which) -> {
            // which is the pressed button's code, so getButton(which) hands the listener the
            // Button view that was tapped.
            if (listener != null)
                listener.onClick(((AlertDialog) dialog).getButton(which));
        };
    }
}
