/*
 * Lists the recordings in the Downloads/VoiceChangerApp folder whose names end in "wav", and lets
 * the user play, share or delete one, or set it as the ringtone. onCreate scans the folder once
 * and fills fileNames. The inner SavedFilesAdapter builds one row per name and reads and writes
 * the activity's fields directly through outerActivity(). Tapping a row's play icon creates a
 * fresh MediaPlayer and shows the single shared player dialog, whose Play/Pause button and seek
 * bar drive that player while updateSeekBar schedules progress updates on the activity's handler.
 * Setting a ringtone can first require storage and write-settings permissions, so the chosen row
 * is kept in selectedIndex for onRequestPermissionsResult to finish the job.
 */
package com.ralbedex.apps.girl.voice.changer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ui.listeners.ActivityLauncherCallback;
import app.ui.listeners.DeleteCancelListener;
import app.ui.listeners.DeleteFileListener;
import app.ui.listeners.FileNameComparator;
import app.ui.listeners.PermissionDismissListener;
import app.ui.listeners.PermissionGrantListener;
import app.ui.listeners.PlaybackCompletionListener;
import app.ui.listeners.SeekBarUpdater;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ActivitySavedFiles extends AppCompatActivity {
    /**
     * Registered by the adapter's constructor, and static, so it holds the launcher of the most
     * recently created instance of this activity.
     */
    public static ActivityResultLauncher<IntentSenderRequest> dialogLauncher;
    public SavedFilesAdapter adapter;
    /**
     * Names only, no directory, in the comparator's sort order. Row positions in the list index
     * straight into this list.
     */
    public ArrayList<String> fileNames = new ArrayList<>();
    public ArrayList<Uri> fileUris;
    public ListView listView;
    public MediaPlayer mediaPlayer;
    public SeekBar seekBar;
    public Dialog playerDialog;
    public String currentAudioUri;
    public Button playPauseButton;
    /**
     * Created while the activity object is constructed on the main thread, so delayed seek bar
     * updates run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Row position chosen for "set ringtone", kept so the permission result callback knows which
     * file to use after the system prompt.
     */
    public int selectedIndex;
    public TextView emptyView;

    /**
     * Receives a URI for every file in the folder, including names that are skipped from
     * fileNames, so its indexes need not line up with list rows.
     */
    public ArrayList<String> filePaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_files);
        listView = findViewById(R.id.listView_play);
        adapter = new SavedFilesAdapter(this, fileNames);
        emptyView = findViewById(R.id.txtNoFiles);

        // One dialog is built here and reused for every playback. Only the player behind it is
        // replaced on each play tap.
        playerDialog = new Dialog(this);
        playerDialog.setContentView(R.layout.dialog_audio_player);
        seekBar = playerDialog.findViewById(R.id.seekBar);
        playPauseButton = playerDialog.findViewById(R.id.playPauseButton);

        // When the playerDialog is dismissed, stop the audio
        playerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A paused player is left as it is. Only a playing one is rewound and stopped, and
                // its seek bar and button label are reset first.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(0);
                    seekBar.setProgress(0);
                    playPauseButton.setText("Play");
                    mediaPlayer.stop();
                }
            }
        });

        // Clearing the list and detaching the adapter ensures the scan below starts from an empty
        // list.
        fileNames.clear();
        listView.setAdapter(null);
        try {
            File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp/");
            // listFiles returns null when the folder does not exist, so Arrays.sort throws and the
            // empty catch below leaves fileNames empty, which shows the "no files" view.
            File[] files = path.listFiles();
            // Sort the array using the custom comparator
            Arrays.sort(files,new FileNameComparator(this));
            for (File file : files) {
                Uri fileUri = Uri.fromFile(file);
                filePaths.add(fileUri.toString());
                // Matches any name ending in the letters "wav", with or without a dot before them.
                if (file.getName().endsWith("wav")) {
                    fileNames.add(file.getName());
                }
            }
        } catch (Exception uee) {
        }
        // Exactly one of the list and the empty-state text is visible. The choice is made once
        // here and is not revisited while the screen stays open.
        if (fileNames.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        listView.setAdapter(adapter);
        // Set a click listener on the back button to go back to the previous activity
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });

        // Set a click listener on the play/pause button to play/pause the audio
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mediaPlayer is set before the dialog is first shown, so it is non-null whenever
                // this button can be tapped.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setText("Play");
                } else {
                    mediaPlayer.start();
                    playPauseButton.setText("Pause");
                    // Restarts the periodic seek bar refresh, which stops scheduling itself once
                    // the player is no longer playing.
                    updateSeekBar(ActivitySavedFiles.this);
                }
            }
        });

        // Set a listener on the seek bar to update the audio playback position
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress updates made by updateSeekBar arrive with fromUser false, so only
                // drags by the user move the playback position.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // Update the seek bar progress as the audio plays
    public static void updateSeekBar(ActivitySavedFiles files) {
        // Seek bar units are milliseconds, because the bar's max is set to the player's duration.
        // For example, 2500 ms into a 10000 ms clip puts the thumb a quarter of the way along.
        files.seekBar.setProgress(files.mediaPlayer.getCurrentPosition());

        if (files.mediaPlayer.isPlaying()) {
            Runnable updater = new SeekBarUpdater(files);
            // A new SeekBarUpdater is scheduled one second later only while playback is running. A
            // paused or stopped player ends the cycle until Play is tapped again.
            files.handler.postDelayed(updater, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each play tap releases the player before it, so only the last one is left to release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one passed to requestPermissions from the row menu's ringtone
        // action.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("value", "Permission Granted, Now you can save image .");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The storage grant alone is not enough. The app also needs the system
                    // write-settings permission, and if that is missing the user is sent to its
                    // settings page for this package instead of setting the ringtone.
                    if (Settings.System.canWrite(this)) {
                        SavedFilesAdapter.setRingtone(adapter, fileNames.get(selectedIndex));
                    } else {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * An inner class, so getCount, getItem and the click handlers read the enclosing activity's
     * fileNames, player and dialog directly.
     */
    public class SavedFilesAdapter extends BaseAdapter {

        public Context context;
        public LayoutInflater inflater;
        public int pos;
        public androidx.appcompat.app.AlertDialog dialog;
        /**
         * Captured once when the adapter is created. This is the same activity that
         * outerActivity() returns.
         */
        public ActivitySavedFiles activity = ActivitySavedFiles.this;

        /**
         * Queries MediaStore audio rows whose relative path contains "Download/VoiceChangerApp/"
         * and compares each row's title with fileName. When several titles match, the last one
         * read wins. The result is null when nothing matches or the query returns no cursor.
         */
        public Uri findMediaUri(Context context, String fileName) {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media._ID,
            };
            Cursor cur = context.getContentResolver().query(
                    uri,
                    projection,
                    MediaStore.Audio.Media.RELATIVE_PATH + " like ? ",
                    new String[] {"%Download/VoiceChangerApp/%"},
                    null
            );
            Uri contentUri = null;
            Log.d("contentTesting", "fileName :" + fileName);
            if (cur != null) {
                int idx_id = cur.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                while (cur.moveToNext()) {
                    // Column 1 is TITLE because of the projection's order, so reordering the
                    // projection changes what is compared.
                    String filename = cur.getString(1);
                    long id = cur.getLong(idx_id);
                    if (fileName.equals(filename)) {
                        contentUri = ContentUris.withAppendedId(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                id
                        );
                    }
                }
                cur.close();
            }
            return contentUri;
        }

        /**
         * Returns false on any copy failure on Android Q and above, with no toast shown. Returns
         * true and shows a toast once the default ringtone URI has been set.
         */
        public static boolean setRingtone(SavedFilesAdapter saved, String fileName) {
            // Same folder that onCreate scans, with the plain file name appended.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "VoiceChangerApp" + "/" + fileName);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.TITLE, file.getName());
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
            // The MIME type is derived from the file extension, so a ".wav" name gets the type
            // MimeTypeMap maps to "wav".
            values.put(MediaStore.MediaColumns.MIME_TYPE, extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null);
            // Marks the entry as usable as a ringtone, notification and alarm sound, and not as
            // music.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, Boolean.TRUE);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, Boolean.TRUE);
            values.put(MediaStore.Audio.Media.IS_ALARM, Boolean.TRUE);
            values.put(MediaStore.Audio.Media.IS_MUSIC, Boolean.FALSE);

            // From Android Q on, a new MediaStore entry is inserted and the file's bytes are
            // copied into it. On this path each call adds another entry, and no earlier one is
            // removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                Uri ringtoneUri = saved.context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

                try {

                    OutputStream output = saved.context.getContentResolver().openOutputStream(ringtoneUri);
                    try {
                        // The whole file is read into one buffer sized from file.length(), cast to
                        // int.
                        byte[] bytes = new byte[(int) file.length()];
                        BufferedInputStream buf = null;
                        try {
                            buf = new BufferedInputStream(new FileInputStream(file));
                            buf.read(bytes, 0, bytes.length);
                            buf.close();
                            output.write(bytes);
                            output.close();
                            output.flush();
                        } catch (IOException e) {
                            if (buf != null) {
                                buf.close();
                            }
                            return false;
                        }
                    }catch (Exception e){
                        return false;
                    }finally {
                        if (output != null) {
                            output.close();
                        }
                    }

                } catch (Exception e) {
                    return false;
                }
                // Only reached when the copy finished without an exception.
                RingtoneManager.setActualDefaultRingtoneUri(saved.context, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            } else {
                // Before Q, the entry points at the file's own path through DATA instead of
                // holding a copy.
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                // Deletes any existing row for the same path first, so repeated calls leave a
                // single entry for the file.
                saved.context.getContentResolver().delete(
                        uri,
                        MediaStore.MediaColumns.DATA + "=?",
                        new String[] {file.getAbsolutePath()}
                );
                Uri newUri = saved.context.getContentResolver().insert(uri, values);
                RingtoneManager.setActualDefaultRingtoneUri(saved.outerActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
            }
            Toast.makeText(saved.context, "Ringtone has been set successfully", Toast.LENGTH_SHORT).show();
            return true;
        }

        /**
         * Runs during the activity's onCreate. registerForActivityResult must be called before the
         * activity is started, so the adapter has to be created there.
         */
        public SavedFilesAdapter(Context con, ArrayList<String> v) {
            context = con;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialogLauncher = this.outerActivity().registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityLauncherCallback(this));
        }

        @Override
        public int getCount() {
            // Reads the activity's list rather than a copy, so changes to fileNames show after
            // notifyDataSetChanged.
            return fileNames.size();
        }

        @Override
        public Object getItem(int position) {
            return fileNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup groups) {
            System.gc();
            // A new row view is inflated on every call, and convertView is never reused.
            View item_view = inflater.inflate(R.layout.design_saved_files, groups, false);
            // Ends up holding the last position rendered, not the clicked one. The listeners below
            // use the captured position instead.
            pos = position;
            TextView tv = item_view.findViewById(R.id.textView1);
            ImageView play = item_view.findViewById(R.id.imageView2);
            FrameLayout parent = item_view.findViewById(R.id.frame_play);
            ImageView menu = item_view.findViewById(R.id.imageView4);

            tv.setText(fileNames.get(position));
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("TAG", "mplay button");
                    String audioFileName = outerActivity().fileNames.get(position);
                    File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
                    File file = new File(root, audioFileName);
                    if (file.exists()) {
                        outerActivity().currentAudioUri = "file://" + root + "/" + audioFileName;
                        // Initialize the MediaPlayer and set the audio data source to the currentAudioUri
                        if (outerActivity().mediaPlayer != null) {
                            outerActivity().mediaPlayer.release();
                        }
                        // MediaPlayer.create returns a prepared player. Playback only begins when
                        // the dialog's Play button is tapped.
                        outerActivity().mediaPlayer = MediaPlayer.create(outerActivity(), Uri.parse(outerActivity().currentAudioUri));
                        // A file the player cannot decode gives no player and is skipped too.
                        if (outerActivity().mediaPlayer == null) {
                            return;
                        }
                        // Sizes the seek bar in milliseconds to match getCurrentPosition in
                        // updateSeekBar.
                        outerActivity().seekBar.setMax(outerActivity().mediaPlayer.getDuration());
                        outerActivity().playerDialog.show();
                        outerActivity().mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(outerActivity()));
                    }
                }
            });

            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is anchored to the row's menu icon. Each item below acts on the
                    // row position captured when this view was built.
                    PopupMenu popup = new PopupMenu(context, menu);
                    try {
                        MenuInflater menuInflater = popup.getMenuInflater();
                        menuInflater.inflate(R.menu.menu_main, popup.getMenu());

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int id = item.getItemId();
                                // The menu item with id action_licenses is the one that deletes
                                // the file.
                                if (id == R.id.action_licenses) {
                                    if (outerActivity().fileNames != null) {
                                        try {
                                            delete(outerActivity().fileNames.get(position), position);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if(id == R.id.action_share){
                                    try{
                                        shareFile(outerActivity().fileNames.get(position));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                if (id == R.id.action_ring) {
                                    // Saved before any permission prompt so
                                    // onRequestPermissionsResult can find the file afterwards.
                                    outerActivity().selectedIndex = position;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // Before this write-settings check, WRITE_EXTERNAL_STORAGE
                                        // must be granted, or the user is asked for it.
                                        boolean storageGranted = ContextCompat.checkSelfPermission(outerActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                                        if (storageGranted) {
                                            if (Settings.System.canWrite(outerActivity())) {
                                                try{
                                                    setRingtone(SavedFilesAdapter.this, outerActivity().fileNames.get(position));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                                                LayoutInflater inflater = outerActivity().getLayoutInflater();
                                                View dialogLayout = inflater.inflate(R.layout.dialog_write_settings_permission, null);
                                                builder.setView(dialogLayout);

                                                Button btn_dismiss = dialogLayout.findViewById(R.id.btnDismiss);
                                                Button btn_permission = dialogLayout.findViewById(R.id.btnPermission);

                                                try {
                                                    // Reassigns the adapter's dialog field on every
                                                    // attempt.
                                                    dialog = builder.create();
                                                    if (dialog.getWindow() != null) {
                                                        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                                        // Transparent background inset by 20 pixels on each
                                                        // side, so only the custom layout's own shape shows.
                                                        InsetDrawable inset = new InsetDrawable(back, 20);
                                                        dialog.getWindow().setBackgroundDrawable(inset);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                // A dialog just built by create() is not yet
                                                // showing, so normally the show branch runs.
                                                if (dialog != null && dialog.isShowing()) {
                                                    dialog.dismiss();
                                                } else {
                                                    if (dialog != null) {
                                                        dialog.show();
                                                    }
                                                }

                                                // Listeners are attached after show(). That is still
                                                // before any tap can be handled, because both run on
                                                // the main thread.
                                                btn_permission.setOnClickListener(new PermissionGrantListener(SavedFilesAdapter.this));
                                                btn_dismiss.setOnClickListener(new PermissionDismissListener(SavedFilesAdapter.this));
                                            }
                                        } else {
                                            // When the system says a rationale is due, a toast
                                            // explains the permission and no request is made.
                                            // Otherwise the request goes out with code 1.
                                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                Toast.makeText(activity, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
                                            } else {
                                                ActivityCompat.requestPermissions(outerActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                            }
                                        }
                                    } else {
                                        // Before Android M there is no runtime permission step, so
                                        // the ringtone is set at once. selectedIndex equals
                                        // position here.
                                        setRingtone(SavedFilesAdapter.this, outerActivity().fileNames.get(outerActivity().selectedIndex));
                                    }
                                }
                                // Every item is reported as handled, including ids matched by none
                                // of the checks above.
                                return true;
                            }
                        });
                        popup.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return item_view;

        }

        /**
         * Shares one recording through the system chooser, using a content URI from FileProvider.
         */
        public void shareFile(String audioFileName) {


            File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),"VoiceChangerApp");
            File fileToShare = new File(root, audioFileName);

            Intent intentShareFile = new Intent(Intent.ACTION_SEND);
            intentShareFile.putExtra(Intent.EXTRA_SUBJECT, audioFileName);
            intentShareFile.putExtra(Intent.EXTRA_TEXT, "");
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException. The URI is built even when the file
            // is missing.
            Uri uri = FileProvider.getUriForFile(ActivitySavedFiles.this, "com.ralbedex.apps.girl.voice.changer.GenericFileProvider", fileToShare);
            // A missing file still opens the chooser, but with only the subject and empty text.
            if (fileToShare.exists()) {
                intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
            }
            // The list holds only .wav files.
            intentShareFile.setType("audio/x-wav");
            startActivity(Intent.createChooser(intentShareFile, "Share Recording"));

        }

        /**
         * Only shows the confirmation dialog. The yes button is handled by DeleteFileListener with
         * the name and row position.
         */
        public boolean delete(String audioFileName, int position) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.confirm_delete_title)
                    .setMessage(R.string.confirm_delete_text)
                    .setPositiveButton(R.string.confirm_delete_yes, new DeleteFileListener(this, audioFileName, position))
                    .setNegativeButton(R.string.confirm_delete_no, new DeleteCancelListener(this)).show();
            // Returns false before the user answers, so the result says nothing about whether the
            // file was deleted.
            return false;
        }
        /**
         * Gives the static setRingtone and the listener classes access to the enclosing activity
         * through an adapter reference.
         */
        private ActivitySavedFiles outerActivity() {
            return ActivitySavedFiles.this;
        }
    }
}
