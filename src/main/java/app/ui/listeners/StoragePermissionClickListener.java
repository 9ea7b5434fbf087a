/*
 * Closes the permission dialog, then asks for write, read and media-audio storage access in one
 * request tagged with storageRequestCode, logging the click.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StoragePermissionClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // All three go in one request on every Android version, with no version check, unlike
        // RecordPermissionClickListener.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_AUDIO"}, activity.storageRequestCode);
        Log.d("TAG", "btnpermission clicked");
    }
}
