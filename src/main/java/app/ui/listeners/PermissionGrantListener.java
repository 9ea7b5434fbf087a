package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

/**
 * Closes the write-settings dialog and opens the system page where this app may be allowed to
 * change system settings.
 */
public final class PermissionGrantListener implements View.OnClickListener {
    public final ActivitySavedFiles.SavedFilesAdapter adapter;

    public PermissionGrantListener(ActivitySavedFiles.SavedFilesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI opens the settings page for this app itself, not the general list of
        // apps.
        intent.setData(Uri.parse("package:" + adapter.context.getPackageName()));
        adapter.context.startActivity(intent);
    }
}
