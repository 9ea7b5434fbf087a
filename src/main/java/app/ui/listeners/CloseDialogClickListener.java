/*
 * Dismisses the main activity's permission dialog on click, doing nothing when none has been
 * assigned.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Read at click time, so whichever dialog the activity holds then is the one closed.
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
