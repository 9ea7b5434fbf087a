package app.ui.listeners;

import android.content.DialogInterface;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

/**
 * Exit confirmation dialog.
 */
public final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitAppDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Only the positive button closes the app; any other leaves it running.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // finishAffinity closes this activity and every activity below it in the task.
            activity.finishAffinity();
        }
    }
}
