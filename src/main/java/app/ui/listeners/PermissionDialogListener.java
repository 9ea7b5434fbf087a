/*
 * Answers a dialog button by asking Android for one runtime permission chosen by permissionType,
 * then closing the dialog. The activity supplies the request codes, so its permission result
 * callback can tell the two requests apart.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects storage write access; every other value selects microphone recording.
     */
    public final int permissionType;
    public final MainActivity activity;

    public PermissionDialogListener(final int permissionType, final MainActivity activity) {
        this.permissionType = permissionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (permissionType == 0) {
            // The request is made only when the permission is missing.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, activity.storageRequestCode);
            }
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, activity.recordRequestCode);
        }
        dialogInterface.dismiss();
    }
}
