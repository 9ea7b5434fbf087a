/*
 * Closes the given dialog when tapped; EffectsAdapter attaches it to the cancel button of its
 * file-naming dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.SinkEffectsActivity;

public class DismissClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public DismissClickListener(SinkEffectsActivity instance, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
