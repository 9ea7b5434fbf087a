/*
 * Builds the privacy dialog from its layout, starts a background fill of its text, and toggles it:
 * a click while the previous dialog is showing dismisses that one, otherwise the new dialog is
 * shown. Its close button dismisses the newly built dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralbedex.apps.girl.voice.changer.MainActivity;
import com.ralbedex.apps.girl.voice.changer.R;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.privacy_dialog, null);
        builder.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.privacyData);
        StringBuilder stringBuilder = new StringBuilder();
        // the text view is filled from a background thread
        new Thread(new PrivacyTextLoader(activity, stringBuilder, textView)).start();
        // The previous dialog is kept before the field is replaced, since the show-or-dismiss
        // choice below must test the old one.
        Dialog dialog = activity.privacyDialog;
        try {
            activity.privacyDialog = builder.create();
            Window window = activity.privacyDialog.getWindow();
            // Creation and window styling are guarded together, so an exception in either is
            // printed and the click carries on.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView privacyButton = dialogView.findViewById(R.id.privacyButton);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            activity.privacyDialog.show();
        }
        // Bound to the dialog held after creation, so the close button targets the dialog built on
        // this click.
        privacyButton.setOnClickListener(new DialogDismissListener(activity.privacyDialog));
    }
}
