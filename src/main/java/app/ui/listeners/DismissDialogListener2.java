package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

/**
 * Closes the permission dialog if one exists.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogListener2(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MainActivity activity = this.activity;
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
