/*
 * Handles the positive button of the activity's confirmation dialog by setting the activity's
 * skipExistingPlanCheck flag and closing that dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class ConfirmPremiumListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ConfirmPremiumListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Other buttons do nothing, so the flag keeps its old value. A null confirmationDialog is
        // skipped rather than dismissed.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            activity.skipExistingPlanCheck = true;
            AppCompatDialog dialog = activity.confirmationDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
