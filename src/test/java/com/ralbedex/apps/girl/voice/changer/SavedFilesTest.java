/*
 * Covers the saved-files screen, which lists the .wav files in Download/VoiceChangerApp and offers
 * play, delete, share and set-as-ringtone for each. Each test writes files into that folder,
 * starts the activity with start(), and works a row through the row and menu helpers, which click
 * the row's icons and drive the latest popup menu directly. The Media provider below takes the
 * place of the media store for the paths where the app reaches a content provider: a delete that
 * File.delete cannot do, and inserting a ringtone.
 */
package com.ralbedex.apps.girl.voice.changer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {
    /**
     * The single URI that Media.insert returns; the ringtone tests map an output stream to it and
     * expect it as the default ringtone.
     */
    private static final Uri RING = Uri.parse("content://media/external/audio/media/7");
    /**
     * Not final, because the share test moves public storage and has to recompute this path.
     */
    private File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
    private ActivitySavedFiles act;

    /** Stands in for the system media provider. */
    public static class Media extends ContentProvider {
        /**
         * The extras of the most recent call, kept static so that a test can read what the app
         * sent.
         */
        static Bundle extras;
        public boolean onCreate() { return true; }
        /**
         * Returns one row with id 42 only for a single-column query whose first selection argument
         * ends in /b.wav; every other query gets an empty cursor with the requested columns.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            if (p.length == 1 && a[0].endsWith("/b.wav")) c.addRow(new Object[]{42});
            return c;
        }
        public String getType(Uri u) { return "audio/x-wav"; }
        public Uri insert(Uri u, ContentValues v) { return RING; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Answers every call with a PendingIntent under "result", which the app must launch as an
         * IntentSender request.
         */
        public Bundle call(String m, String arg, Bundle x) {
            extras = x;
            Bundle b = new Bundle();
            b.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("delete"), PendingIntent.FLAG_IMMUTABLE));
            return b;
        }
    }

    /**
     * The file's content is its own name, so the ringtone test can recognise the copied bytes as
     * the string "a.wav".
     */
    private File write(String name) throws Exception {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), name.getBytes()).toFile();
    }

    private void start() {
        act = Robolectric.setupActivity(ActivitySavedFiles.class);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts only the views the ListView has laid out, so this works for rows already
     * on screen.
     */
    private View row(int i) {
        return act.listView.getChildAt(i);
    }

    /**
     * Clicks the row's overflow icon and then invokes the popup's listener with the chosen item,
     * which is the same as choosing a menu entry.
     */
    private void menu(int row, int itemId) {
        row(row).findViewById(R.id.imageView4).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    /**
     * The delete flow always acts on row 0 through the action_licenses item and expects the dialog
     * to close after either answer.
     */
    private void deleteAnswer(int button) {
        menu(0, R.id.action_licenses);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsWavFilesSortedByNameAndBackCloses() throws Exception {
        // Files are written out of order and include a .txt file, so the list must filter by
        // extension and sort by name.
        write("b.wav");
        write("c.txt");
        write("a.wav");
        start();
        assertEquals(Arrays.asList("a.wav", "b.wav"), act.fileNames);
        assertEquals(View.VISIBLE, act.listView.getVisibility());
        assertEquals(View.GONE, act.emptyView.getVisibility());
        assertEquals("b.wav", ((TextView) row(1).findViewById(R.id.textView1)).getText().toString());
        act.findViewById(R.id.btnBack).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void noWavFilesShowsNoFilesText() throws Exception {
        // This covers both a missing folder and a folder that holds only non-wav files; both must
        // show the empty text.
        start();
        assertEquals(View.GONE, act.listView.getVisibility());
        assertEquals(View.VISIBLE, act.emptyView.getVisibility());
        write("c.txt");
        start();
        assertEquals(0, act.listView.getAdapter().getCount());
        assertEquals(View.GONE, act.listView.getVisibility());
        assertEquals(View.VISIBLE, act.emptyView.getVisibility());
    }

    @Test
    public void playerDialogPlaysPausesSeeksRewindsAndStops() throws Exception {
        File file = write("a.wav");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + dir + "/a.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        start();
        row(0).findViewById(R.id.imageView2).performClick();
        idle();
        assertTrue(act.playerDialog.isShowing());
        assertEquals(3000, act.seekBar.getMax());
        Button button = act.playPauseButton;
        button.performClick();
        assertTrue(act.mediaPlayer.isPlaying());
        assertEquals("Pause", button.getText().toString());
        button.performClick();
        assertFalse(act.mediaPlayer.isPlaying());
        assertEquals("Play", button.getText().toString());

        // A user seek to 1500 must move the player there.
        shadowOf(act.seekBar).getOnSeekBarChangeListener().onProgressChanged(act.seekBar, 1500, true);
        idle();
        assertEquals(1500, act.mediaPlayer.getCurrentPosition());
        // Playing from 1500 for 1100 ms puts the bar at 2600 or more. Another 600 ms passes the
        // 3000 end, and completion rewinds the player and bar to 0 and resets the button.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(act.seekBar.getProgress() >= 2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(act.mediaPlayer.isPlaying());
        assertEquals(0, act.mediaPlayer.getCurrentPosition());
        assertEquals(0, act.seekBar.getProgress());
        assertEquals("Play", button.getText().toString());

        // Dismissing the dialog mid-play must stop the player and reset the bar and the button.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        act.playerDialog.dismiss();
        idle();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(act.mediaPlayer).getState());
        assertEquals(0, act.seekBar.getProgress());
        assertEquals("Play", button.getText().toString());

        // Once the file is gone, a play tap shows no dialog and keeps the existing player.
        Object player = act.mediaPlayer;
        file.delete();
        row(0).findViewById(R.id.imageView2).performClick();
        idle();
        assertFalse(act.playerDialog.isShowing());
        assertSame(player, act.mediaPlayer);
    }

    @Test
    public void deleteAsksThenDeletesOrKeeps() throws Exception {
        File a = write("a.wav");
        write("b.wav");
        start();
        // Answering no keeps the file and both rows; answering yes deletes it, reloads the names
        // and reports the deletion.
        deleteAnswer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.exists());
        assertEquals(2, act.listView.getAdapter().getCount());
        deleteAnswer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(a.exists());
        assertEquals(Arrays.asList("b.wav"), act.fileNames);
        assertEquals(1, act.listView.getAdapter().getCount());
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDeleteGoesThroughSystemRequest() throws Exception {
        // Registers Media under the "media" authority so that the app's media-store calls reach
        // it.
        Robolectric.setupContentProvider(Media.class, "media");
        write("a.wav");
        // b.wav is made a non-empty directory, so File.delete on it returns false and the app has
        // to take the media-store path. The query for it returns id 42, and the app sends the
        // resulting URI in the call's clip_data.
        File b = new File(dir, "b.wav");
        b.mkdirs();
        Files.write(new File(b, "x").toPath(), new byte[1]);
        start();
        menu(1, R.id.action_licenses);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ClipData clip = Media.extras.getParcelable("clip_data");
        assertEquals("content://media/external/video/media/42", clip.getItemAt(0).getUri().toString());
        // The system request is recorded, and the list is left unchanged until a result comes
        // back.
        ShadowActivity.IntentSenderRequest request = shadowOf(act).getLastIntentSenderRequest();
        assertNotNull(request);
        assertEquals(Arrays.asList("a.wav", "b.wav"), act.fileNames);

        // Removing the directory first means the refresh after RESULT_OK no longer finds b.wav.
        new File(b, "x").delete();
        b.delete();
        shadowOf(act).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("a.wav"), act.fileNames);
        assertEquals(1, act.listView.getAdapter().getCount());
    }

    @Test
    public void shareSendsFileProviderUri() throws Exception {
        // FileProvider caches its roots statically; drop those of an earlier test's storage dir.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // As on a device, Download lies in the external storage the provider's external-path names.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Recomputed so that written files lie under the moved Download folder.
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
        write("a.wav");
        start();
        menu(0, R.id.action_share);
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared URI follows from the provider's authority and a "download" root that maps to
        // the Download folder.
        assertEquals("content://com.ralbedex.apps.girl.voice.changer.GenericFileProvider/download/VoiceChangerApp/a.wav",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void ringtoneAsksForStorageThenWriteSettings() throws Exception {
        write("a.wav");
        start();
        menu(0, R.id.action_ring);
        // Without the storage permission, the ringtone entry only requests WRITE_EXTERNAL_STORAGE
        // with code 1.
        assertEquals(1, shadowOf(act).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(act).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(act).clearNextStartedActivities();

        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage granted but the write-settings op denied, the entry shows a dialog instead
        // of setting the ringtone.
        shadowOf(act.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), act.getPackageName(), AppOpsManager.MODE_ERRORED);
        menu(0, R.id.action_ring);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing opens nothing; the permission button opens the write-settings screen for this
        // package. In neither case is a default ringtone set.
        dialog.findViewById(R.id.btnDismiss).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(act).getNextStartedActivity());

        menu(0, R.id.action_ring);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPermission).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + act.getPackageName(), intent.getDataString());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(act, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void ringtoneIsStoredAndMadeDefault() throws Exception {
        // Both permissions are available here, so the file's bytes are copied into the stream
        // registered for the inserted URI, and that URI becomes the default ringtone.
        Robolectric.setupContentProvider(Media.class, "media");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(RING, out);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write("a.wav");
        start();
        menu(0, R.id.action_ring);
        assertEquals("a.wav", out.toString());
        assertEquals(RING, RingtoneManager.getActualDefaultRingtoneUri(act, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone has been set successfully", ShadowToast.getTextOfLatestToast());
    }
}
