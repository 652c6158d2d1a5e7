/*
 * Completion listener handed over by AdManager.init. When it fires, it marks the manager
 * initialized and stores the current time in preferences.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.util.Clock;
import app.util.PreferenceWriter;

/**
 * Callback called after mobile ads SKD initialization
 */
public class InitListener implements OnInitializationCompleteListener {

    public final AdManager manager;
    public final Activity activity;


    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

        manager.initialized = true;

        saveSdkLoadTime();
    }

    public InitListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * This key differs from the launch time that AdManager saves before starting, so both moments
     * are kept.
     */
    private void saveSdkLoadTime() {

        PreferenceWriter.saveLong(activity, "KEY_ADMOB_SKD_LOAD_TIME",
                Clock.getInstance().now());
    }

}
