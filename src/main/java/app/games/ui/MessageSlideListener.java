/*
 * Finishes a slide animation of the message area: when it ends, the area is hidden, moved back by
 * distance along x, and given its new info text.
 */
package app.games.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import elmelio.checkers.damas.brazilian.R;

/**
 * Ends the slide of the message area by distance: the area is hidden and put back, and the
 * message text set.
 */
public class MessageSlideListener extends AnimatorListenerAdapter {

    public final Activity activity;
    public final String text;
    public final View messageArea;
    public final float distance;

    public MessageSlideListener(Activity activity, String text, View messageArea, float distance) {
        this.activity = activity;
        this.text = text;
        this.messageArea = messageArea;
        this.distance = distance;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        messageArea.setVisibility(View.GONE);
        // Adds distance to the current x translation, so an area slid by -300 with a distance of
        // 300 returns to 0.
        messageArea.setTranslationX(messageArea.getTranslationX() + distance);
        ((TextView) activity.findViewById(R.id.txtInfo)).setText(text);
    }
}
