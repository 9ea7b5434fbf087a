/*
 * Deletes one saved recording, named by fileName, from the VoiceChangerApp folder under public
 * Downloads when a dialog button is pressed. It first tries a direct File.delete. If that works,
 * it drops the entry at position from the activity's fileNames and refreshes the adapter. If the
 * delete returns false or throws, and the device runs API 30 or later, it looks the file up in the
 * MediaStore by path. It then launches a system delete request through
 * ActivitySavedFiles.dialogLauncher. Below API 30, a false result ends the call with nothing
 * changed.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

import java.io.File;
import java.util.ArrayList;

public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final ActivitySavedFiles.SavedFilesAdapter adapter;
    public final String fileName;
    /**
     * Index of fileName in the activity's fileNames list. The entry is removed at this index, so
     * the list must not have shifted since this listener was built.
     */
    public final int position;

    public DeleteFileListener(ActivitySavedFiles.SavedFilesAdapter adapter, String fileName, int position) {
        this.adapter = adapter;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path is rebuilt from the public Downloads directory, so fileName must be a bare name
        // inside the VoiceChangerApp folder there.
        File parentDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "VoiceChangerApp"
        );
        File fileToDelete = new File(parentDir, fileName);
        try {
            // normal delete
            if (fileToDelete.delete()) {
                // The list entry is removed only after the file is gone. Removing it and then
                // refreshing keeps the list and the adapter in step.
                adapter.activity.fileNames.remove(position);
                adapter.notifyDataSetChanged();
                Toast.makeText(adapter.context, "File Deleted", Toast.LENGTH_SHORT).show();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A fresh list means the delete request carries only this one URI, not URIs left
                // from earlier deletes.
                adapter.activity.fileUris = new ArrayList<>();

                String songPath = fileToDelete.getAbsolutePath();
                Context ctx = adapter.activity;

                // Query for the ID of the media matching the file path
                long id = 0;
                ContentResolver resolver = ctx.getContentResolver();
                Uri uri = MediaStore.Files.getContentUri("external");
                String selection = MediaStore.Files.FileColumns.DATA + "=?";
                String[] selectionArgs = new String[]{songPath};
                // Matches the DATA column against the absolute path. The loop keeps the ID of the
                // last matching row, and with no match id stays 0.
                Cursor cursor = resolver.query(uri, new String[]{MediaStore.Files.FileColumns._ID}, selection, selectionArgs, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                        id = Long.parseLong(cursor.getString(idIndex));
                    }
                    cursor.close();
                }

                //build uri for media file queried above
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id);

                adapter.findMediaUri(adapter.activity, fileName);
                // The URI is built under the external video collection with the queried ID, so an
                // ID of 42 gives a URI ending in /42.
                adapter.activity.fileUris.add(contentUri);

                // The system shows its own confirmation for the listed URIs. The request goes
                // through the static launcher, whose callback receives the outcome.
                PendingIntent intent = MediaStore.createDeleteRequest(adapter.activity.getContentResolver(), adapter.activity.fileUris);
                if (intent != null) {
                    // asking for user's permission for deleting specific file from mainstorage
                    IntentSender sender = intent.getIntentSender();
                    ActivitySavedFiles.dialogLauncher.launch(new IntentSenderRequest.Builder(sender).build());
                }
            }
        } catch (Exception e) {
            // Any exception from the try block reaches here, including one from the list removal.
            // On API 30 and later it runs the same MediaStore lookup and delete request as above.
            e.printStackTrace();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // if android version is 11 or above
                adapter.activity.fileUris = new ArrayList<>();

                String songPath = fileToDelete.getAbsolutePath();
                Context ctx = adapter.activity;

                // Query for the ID of the media matching the file path
                long id = 0;
                ContentResolver resolver = ctx.getContentResolver();
                Uri uri = MediaStore.Files.getContentUri("external");
                String selection = MediaStore.Files.FileColumns.DATA + "=?";
                String[] selectionArgs = new String[]{songPath};
                // Same path query as in the try block: the last match wins, and id stays 0 if
                // nothing matches.
                Cursor cursor = resolver.query(uri, new String[]{MediaStore.Files.FileColumns._ID}, selection, selectionArgs, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                        id = Long.parseLong(cursor.getString(idIndex));
                    }
                    cursor.close();
                }

                //build uri for media file queried above
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), id);

                adapter.findMediaUri(adapter.activity, fileName);

                adapter.activity.fileUris.add(contentUri);
                PendingIntent intent = MediaStore.createDeleteRequest(adapter.activity.getContentResolver(), adapter.activity.fileUris);
                if (intent != null) {
                    // asking for user's permission for deleting specific file from mainstorage
                    IntentSender sender = intent.getIntentSender();
                    ActivitySavedFiles.dialogLauncher.launch(new IntentSenderRequest.Builder(sender).build());
                }
            }
        }
    }
}
