package app.ui.listeners;

import android.content.Intent;

import com.ralbedex.apps.girl.voice.changer.ActivitySplash;
import com.ralbedex.apps.girl.voice.changer.MainActivity;

/**
 * Runs after the splash delay: opens the main screen and closes the splash.
 */
public final class SplashDelayTask implements Runnable {
    public final ActivitySplash activity;

    public SplashDelayTask(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The splash is finished after the start, so back from the main screen does not return to
        // it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
