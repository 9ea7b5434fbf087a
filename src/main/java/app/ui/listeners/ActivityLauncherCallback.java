/*
 * Handles the result of the system delete prompt for a saved file. On RESULT_OK it shows a toast
 * and rebuilds the activity's shared fileNames list from the VoiceChangerApp folder in public
 * Downloads. It keeps the names ending in wav, in name order, and tells the adapter to redraw. Any
 * other result leaves the list as it was.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

import java.io.File;
import java.util.Arrays;

/**
 * Answer to the system delete prompt: once confirmed, reports the deletion and reloads the list.
 */
public final class ActivityLauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivitySavedFiles.SavedFilesAdapter adapter;

    public ActivityLauncherCallback(ActivitySavedFiles.SavedFilesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ActivitySavedFiles activity = adapter.activity;
            Toast.makeText(activity, "File Deleted", Toast.LENGTH_SHORT).show();
            activity.fileNames.clear();
            File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp").listFiles();
            // listFiles gives null when the folder is missing or unreadable, and the list then
            // stays empty.
            if (files != null) {
                Arrays.sort(files, new FileNameComparator(activity));
                for (File file : files) {
                    if (file.getName().endsWith("wav")) {
                        activity.fileNames.add(file.getName());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
