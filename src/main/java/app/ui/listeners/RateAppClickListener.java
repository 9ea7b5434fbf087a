/*
 * Opens this app's store page through a market VIEW intent when the activity reports a network.
 * Without a network, it shows a "No internet connection" toast instead.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isNetworkAvailable()) {
            // The market scheme needs a store app to handle it; a missing handler is printed.
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // The application context is used for the toast, so it does not depend on the
            // activity's window.
            Toast.makeText(activity.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
