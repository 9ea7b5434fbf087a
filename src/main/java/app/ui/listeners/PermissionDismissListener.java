/*
 * Cancel handler for the adapter's write-settings dialog: it only dismisses adapter.dialog, so no
 * settings page opens and no state changes.
 */
package app.ui.listeners;

import android.view.View;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

/**
 * Closes the write-settings dialog without asking for anything.
 */
public final class PermissionDismissListener implements View.OnClickListener {
    public final ActivitySavedFiles.SavedFilesAdapter adapter;

    public PermissionDismissListener(ActivitySavedFiles.SavedFilesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.dialog.dismiss();
    }
}
