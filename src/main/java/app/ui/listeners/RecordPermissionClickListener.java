/*
 * Closes the permission dialog and then asks for microphone access together with the audio storage
 * permission that fits the Android version.
 */
package app.ui.listeners;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class RecordPermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecordPermissionClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Android 13 (TIRAMISU) and later pair recording with READ_MEDIA_AUDIO; older versions
        // pair it with WRITE_EXTERNAL_STORAGE. Both use recordRequestCode, so the activity sees
        // one result code either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO"}, activity.recordRequestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.recordRequestCode);
        }
    }
}
