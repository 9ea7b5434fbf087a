/*
 * Drives the recorder and effects activities end to end under Robolectric, feeding a fixed
 * seven-sample clip through the shadow audio recorder. Each test starts with record(), which fills
 * a PCM file and makes the recorder start the effects screen. open() and loaded() then build that
 * screen and wait for its loading dialog to close. Playback, saving and leaving are checked
 * through the activities' fields, the shadowed AudioTrack, toasts, dialogs and the files in the
 * downloads folder. Because work runs on other threads, waitFor() and awaitPlaying() poll while
 * idling the main looper, and the tall screen qualifier lets all sixteen effect rows be laid out
 * as children of the list.
 */
package com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EffectsAdapter;

import com.ralbedex.apps.girl.voice.changer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The classic voice changer: record, list the effects, play them, save one as WAV, leave. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ClassicVoiceChangerTest {

    /**
     * Seven samples that include both 16-bit extremes, so byte order and sign handling show up in
     * the PCM and WAV checks; as little-endian bytes they make 14 bytes.
     */
    private static final short[] FED = {1, -2, 300, Short.MIN_VALUE, Short.MAX_VALUE, 0x1234, -77};

    /**
     * Folder in public Downloads where the recorder writes its PCM file and the save dialog writes
     * WAV files.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
    /**
     * Set by record() and read afterwards for the recording file and the activity it started.
     */
    private ActivityGirlVoiceChanger recorder;

    @After
    public void tearDown() {
        // Drops the source provider so a later test's recorder does not read this test's drained
        // buffer.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordWritesPcmWhileTickerCountsThenStopOpensEffects() throws Exception {
        record();
        File pcm = recorder.recordingFile;
        assertEquals(dir, pcm.getParentFile());
        assertTrue(pcm.getName(), pcm.getName().matches("\\d{8}_\\d{6}\\.pcm"));
        // The file must hold exactly the 14 fed bytes in little-endian order, with no header.
        assertArrayEquals(le(FED), Files.readAllBytes(pcm.toPath()));
        assertFalse(recorder.progressRunning);
        assertEquals("Record", ((TextView) recorder.findViewById(R.id.btnRecord)).getText().toString());
        // Both preference keys must name the new recording, without its folder.
        SharedPreferences prefs = recorder.getSharedPreferences("VoiceChangerPrime", 0);
        assertEquals(pcm.getName(), prefs.getString("file_name", null));
        assertEquals(pcm.getName(), prefs.getString("file_nameshare", null));
        Intent next = shadowOf(recorder).getNextStartedActivity();
        assertEquals(SinkEffectsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void effectsScreenLoadsRecordedSamplesAndListsSixteenEffects() throws Exception {
        SinkEffectsActivity a = open().get();
        // Samples decoded from the PCM must match FED one for one, including the sign of
        // Short.MIN_VALUE.
        assertEquals(FED.length, a.sampleCount);
        for (int i = 0; i < FED.length; i++) {
            assertEquals("sample " + i, FED[i], a.samples[i]);
        }
        // Counts laid-out rows, so this relies on the tall screen qualifier.
        assertEquals(16, a.recyclerView.getChildCount());
        assertEquals("Baby", row(a, 0).title.getText().toString());
        assertEquals("Giant", row(a, 15).title.getText().toString());
    }

    @Test
    public void playTogglesAndSwitchesEffectsAtTheirRates() throws Exception {
        SinkEffectsActivity a = open().get();
        EffectsAdapter.EffectViewHolder baby = row(a, 0);
        baby.playButton.performClick();
        assertTrue(a.effectItems.get(0).playing);
        assertEquals(R.drawable.pause, bg(baby.playButton));
        // Playback starts after a delay: at 999 ms nothing has been handed to the pitch thread
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(a.pitchThread.samples);
        // awaitPlaying idles one more second, 1999 ms in all, then waits for the track; Baby plays
        // at 20500 Hz.
        AudioTrack first = awaitPlaying(a, 20500);
        // Only the first seven entries of the thread's buffer are compared with the clip.
        assertArrayEquals(FED, java.util.Arrays.copyOf(a.pitchThread.samples, FED.length));

        // A second click on the same row stops: the track is stopped and dropped from the thread.
        baby.playButton.performClick();
        assertFalse(a.effectItems.get(0).playing);
        assertEquals(R.drawable.play, bg(baby.playButton));
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, first.getPlayState());
        assertNull(a.pitchThread.track);

        baby.playButton.performClick();
        AudioTrack second = awaitPlaying(a, 20500);
        // Tapping another row's content, not its play button, must stop the current track and
        // start that effect; Giant plays at 5500 Hz on a new track.
        row(a, 15).contentLayout.performClick();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, second.getPlayState());
        AudioTrack giant = awaitPlaying(a, 5500);
        assertTrue(second != giant);
        assertFalse(a.effectItems.get(0).playing);
        assertTrue(a.effectItems.get(15).playing);
        assertEquals(R.drawable.play, bg(row(a, 0).playButton));
        assertEquals(R.drawable.pause, bg(row(a, 15).playButton));
    }

    @Test
    public void saveDialogWritesWavAtEffectRateOrAsksForTitle() throws Exception {
        SinkEffectsActivity a = open().get();
        // Giant's save button; its rate, 5500 Hz, ends up in the WAV header.
        row(a, 15).editButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.mEditTextFileName);
        // The default name follows the recording's digit pattern, without extension.
        assertTrue(name.getText().toString(), name.getText().toString().matches("\\d{8}_\\d{6}"));
        name.setText("my take");
        dialog.findViewById(R.id.mTxtOk).performClick();
        assertEquals("File saved", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Header fields are little-endian, so the buffer is read in that order.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(dir, "my take.wav").toPath())).order(ByteOrder.LITTLE_ENDIAN);
        byte[] data = le(FED);
        // A 44-byte header, then the data: with 14 data bytes the file is 58 bytes and the RIFF
        // size at offset 4 is 50.
        assertEquals(44 + data.length, wav.limit());
        assertEquals("RIFF", ascii(wav, 0));
        assertEquals(36 + data.length, wav.getInt(4));
        assertEquals("WAVE", ascii(wav, 8));
        assertEquals("fmt ", ascii(wav, 12));
        // Format 1 is PCM, followed by one channel.
        assertEquals(1, wav.getShort(20));
        assertEquals(1, wav.getShort(22));
        assertEquals(5500, wav.getInt(24));
        // Byte rate is rate times 2 bytes per mono sample: 5500 × 2 = 11000.
        assertEquals(11000, wav.getInt(28));
        assertEquals(16, wav.getShort(34));
        assertEquals("data", ascii(wav, 36));
        assertEquals(data.length, wav.getInt(40));
        // The samples are stored unchanged; the effect shows only in the sample rate.
        byte[] body = new byte[data.length];
        wav.position(44);
        wav.get(body);
        assertArrayEquals(data, body);

        // File count before the failing saves, none of which may add a file.
        int files = dir.list().length;
        row(a, 0).editButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEditTextFileName)).setText("");
        // An empty title is refused with a toast and nothing is written.
        dialog.findViewById(R.id.mTxtOk).performClick();
        assertEquals("Enter recording title", ShadowToast.getTextOfLatestToast());
        assertEquals(files, dir.list().length);

        row(a, 0).editButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mTxtCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(files, dir.list().length);

        // With preferences cleared and no intent, the effects screen has no recording to load, so
        // saving must fail.
        a.getSharedPreferences("VoiceChangerPrime", 0).edit().clear().commit();
        SinkEffectsActivity bare = loaded(null).get();
        row(bare, 0).editButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEditTextFileName)).setText("no source");
        dialog.findViewById(R.id.mTxtOk).performClick();
        assertEquals("File not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(files, dir.list().length);
    }

    @Test
    public void backStopsPlaybackResetsIconsAndLeavingDeletesRecording() throws Exception {
        ActivityController<SinkEffectsActivity> c = open();
        SinkEffectsActivity a = c.get();
        row(a, 0).playButton.performClick();
        AudioTrack track = awaitPlaying(a, 20500);
        // playIcons is static and shared; setting an entry the click did not touch checks that
        // back resets every entry.
        SinkEffectsActivity.playIcons[3] = R.drawable.pause;
        a.findViewById(R.id.iv_back).performClick();
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
        assertFalse(a.pitchThread.running);
        for (int icon : SinkEffectsActivity.playIcons) {
            assertEquals(R.drawable.play, icon);
        }
        assertTrue(a.isFinishing());
        File pcm = recorder.recordingFile;
        // The recording survives until the activity is destroyed, then is deleted.
        assertTrue(pcm.exists());
        c.pause().stop().destroy();
        assertFalse(pcm.exists());
    }

    private void record() throws Exception {
        final ByteBuffer fed = ByteBuffer.wrap(le(FED));
        // Hands out the clip in reads of at most the requested size and returns 0 once drained, so
        // the recorder can get no more than 14 bytes.
        ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int off, int size, boolean blocking) {
                int n = Math.min(size, fed.remaining());
                fed.get(buf, off, n);
                return n;
            }
        });
        // setupActivity takes the recorder through create, start and resume before the click.
        recorder = Robolectric.setupActivity(ActivityGirlVoiceChanger.class);
        TextView button = recorder.findViewById(R.id.btnRecord);
        button.performClick();
        assertEquals("Stop", button.getText().toString());
        // Waits until the ticker has counted at least once and all 7 samples, 2 bytes each, are on
        // disk before stopping.
        waitFor(() -> recorder.progressCount > 0 && recorder.recordingFile.length() == 2 * FED.length);
        assertTrue(recorder.progressRunning);
        // The second click stops recording; callers read its results afterwards.
        button.performClick();
    }

    private ActivityController<SinkEffectsActivity> open() throws Exception {
        record();
        // Builds the effects screen from the intent the recorder started.
        return loaded(shadowOf(recorder).getNextStartedActivity());
    }

    private static ActivityController<SinkEffectsActivity> loaded(Intent intent) throws Exception {
        ActivityController<SinkEffectsActivity> c = Robolectric.buildActivity(SinkEffectsActivity.class, intent).setup();
        // The loading dialog is taken as the latest one shown during setup; its closing marks the
        // samples as loaded.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return c;
    }

    private static AudioTrack awaitPlaying(SinkEffectsActivity a, int rate) throws Exception {
        // Runs past the one-second start delay on the main looper before polling for the track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> a.pitchThread.track != null && a.pitchThread.track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
        assertEquals(rate, a.pitchThread.track.getSampleRate());
        // sampleCount is checked against the clip length, 7.
        assertEquals(FED.length, a.pitchThread.sampleCount);
        return a.pitchThread.track;
    }

    private static EffectsAdapter.EffectViewHolder row(SinkEffectsActivity a, int i) {
        // Idles first so pending adapter and layout work is done; the lookup gives null for a
        // position that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.recyclerView;
        return (EffectsAdapter.EffectViewHolder) rv.findViewHolderForAdapterPosition(i);
    }

    private static int bg(ImageView v) {
        // Robolectric's shadow records which resource the background drawable came from, so it can
        // be matched against R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static String ascii(ByteBuffer b, int at) {
        // Reads four bytes at an absolute offset of the backing array, ignoring the buffer's
        // position.
        return new String(b.array(), at, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static byte[] le(short[] values) {
        // Two bytes per sample, low byte first: 300 becomes 0x2C 0x01 and Short.MIN_VALUE becomes
        // 0x00 0x80.
        ByteBuffer b = ByteBuffer.allocate(values.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.asShortBuffer().put(values);
        return b.array();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 400 times, each time running main-looper tasks and sleeping 5 ms, about
        // two seconds of sleep in all.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A condition still false after the loop fails here instead of hanging.
        assertTrue(condition.getAsBoolean());
    }
}
