/*
 * On any button of the activity's confirm dialog, sets dialogConfirmed to true and dismisses that
 * dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.ralbedex.apps.girl.voice.changer.EffectsActivity;

public class EffectsDialogListener implements DialogInterface.OnClickListener {
    public final EffectsActivity activity;

    public EffectsDialogListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.dialogConfirmed = true;
        // confirmDialog is not null-checked, so it must be set before this listener can fire.
        activity.confirmDialog.dismiss();
    }
}
