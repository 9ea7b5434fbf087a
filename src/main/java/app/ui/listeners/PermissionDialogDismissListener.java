/*
 * Closes the main activity's current permission dialog when clicked, with a null check so a click
 * before any dialog exists does nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class PermissionDialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public PermissionDialogDismissListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Fetched on each click rather than stored, so a dialog the activity has replaced is still
        // the one dismissed.
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
