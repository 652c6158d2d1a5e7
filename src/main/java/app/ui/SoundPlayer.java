/*
 * Preloads four sound resources into a two-stream SoundPool and maps each resource id to the
 * pool's sample id. play looks the resource up in that map and reads the sound setting on every
 * call, so turning sounds off takes effect at once.
 */
package app.ui;

import android.content.Context;
import android.media.SoundPool;

import app.util.AppSettings;

import java.util.HashMap;
import java.util.Map;

import elmelio.checkers.damas.brazilian.R;

/**
 * Plays the move sounds, unless the settings turn sounds off.
 */
public class SoundPlayer {

    public final AppSettings settings;
    public final SoundPool pool = new SoundPool.Builder().setMaxStreams(2).build();
    /**
     * Keys are R.raw ids, values the ids that SoundPool.load returned.
     */
    private final Map<Integer, Integer> sounds = new HashMap<>();

    public SoundPlayer(Context context, AppSettings settings) {
        this.settings = settings;
        for (int sound : new int[] {whiteMoveSound(), blackMoveSound(), captureSound(), kingCaptureSound()})
            sounds.put(sound, pool.load(context, sound, 1));
    }

    public int whiteMoveSound() {
        return R.raw.move_white;
    }

    public int blackMoveSound() {
        return R.raw.move_black;
    }

    public int captureSound() {
        return R.raw.capture;
    }

    public int kingCaptureSound() {
        return R.raw.king_capture;
    }

    /** Plays the sound resource at the rate, 0.5 to 2.0. */
    public void play(int sound, float rate) {
        Integer id = sounds.get(sound);
        // Resources not loaded in the constructor are ignored; SoundPool loads asynchronously, so
        // a play right after construction may be silent.
        if (id != null && settings.isPlaySounds())
            pool.play(id, 1f, 1f, 1, 0, rate);
    }
}
