/*
 * Starts the recording screen from the main activity when microphone access is granted and
 * canStartRecording allows it; without the permission it asks for it through
 * requestRecordPermission instead.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralbedex.apps.girl.voice.changer.ActivityRecording;
import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class RecordButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecordButtonClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            activity.requestRecordPermission();
        } else if (activity.canStartRecording()) {
            activity.startActivity(new Intent(activity, ActivityRecording.class));
        }
    }
}
