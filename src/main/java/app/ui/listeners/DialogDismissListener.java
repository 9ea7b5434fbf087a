package app.ui.listeners;

import android.view.View;

/**
 * Dismisses the given dialog. A null dialog is ignored.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final b.b.c.g dialog;

    public DialogDismissListener(b.b.c.g dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        b.b.c.r dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
