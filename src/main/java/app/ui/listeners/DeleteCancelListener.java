package app.ui.listeners;

import android.content.DialogInterface;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

/**
 * Negative button of the delete confirmation: closes it and keeps the file.
 */
public final class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final ActivitySavedFiles.SavedFilesAdapter adapter;

    public DeleteCancelListener(ActivitySavedFiles.SavedFilesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only closes the dialog. The adapter and which are not read, and the file is left alone.
        dialogInterface.dismiss();
    }
}
