/*
 * Starts recording from MainActivity. Without RECORD_AUDIO it asks for the permission. With the
 * permission, and if canStartRecording allows it, it either shows an ad through AdsManager or
 * opens ActivityGirlVoiceChanger directly.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralbedex.apps.girl.voice.changer.MainActivity;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;

import app.ads.AdsManager;

public final class RecordClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A missing permission is requested instead.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            activity.requestRecordPermission();
        } else if (activity.canStartRecording()) {
            SharedPreferences preferences = activity.billingPrefs;
            // The ad branch runs only when billingPrefs exists and isOneSubscribed is false. A
            // null billingPrefs or a stored true opens the recorder directly. In the ad branch,
            // this listener does not start ActivityGirlVoiceChanger itself.
            if (preferences != null && !preferences.getBoolean("isOneSubscribed", false)) {
                AdsManager.showAd(activity, 4, "");
            } else {
                activity.startActivity(new Intent(activity, ActivityGirlVoiceChanger.class));
            }
        }
    }
}
