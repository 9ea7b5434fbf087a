/*
 * Drives the recording, options and effects screens under Robolectric, with microphone input that
 * the test supplies itself. setUp fills a fixed byte pattern and serves it to every AudioRecord
 * until the bytes run out. The tests then check four things: that the recording screen writes
 * exactly those bytes to the cache file, that each screen passes the file path to the next in an
 * Intent extra, and that the effects screen wraps the same bytes in a 44-byte WAV header for
 * previews and saved files. The helpers until, idle and idleFor pump the main looper, because
 * timers, ad callbacks, Glide loads and background saves only finish when it runs.
 */
package com.ralbedex.apps.girl.voice.changer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.listeners.effects.EffectsAdapter.EffectViewHolder;
import app.ui.AdLoadListener;
import app.ui.listeners.BannerAdListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.SinkEffectsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Recording, options and effects screens, fed by a test-made microphone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RecordingEffectsTest {
    /**
     * Raw 16-bit PCM bytes fed to every recorder. At 6000 bytes this is about 0.27 s of mono audio
     * at 11025 Hz (22050 bytes/s), so a test drains it well before any timer assertion.
     */
    static final byte[] SAMPLES = new byte[6000];

    @Before
    public void setUp() {
        // Each byte depends on its index, so a dropped, doubled or reordered chunk changes the
        // file and fails the byte-for-byte comparisons. The refill each test is harmless because
        // the values never change.
        for (int i = 0; i < SAMPLES.length; i++) {
            SAMPLES[i] = (byte) (i * 37 + i / 7);
        }
        // Keyed by recorder so that repeated provider calls for one AudioRecord share a single
        // read position, while each new recorder starts from byte 0. It is concurrent because the
        // app reads from its own thread.
        Map<AudioRecord, AudioRecordSource> sources = new ConcurrentHashMap<>();
        // Installs the shadow source for every AudioRecord created after this point, including the
        // one each ActivityRecording opens in setup.
        ShadowAudioRecord.setSourceProvider(r -> sources.computeIfAbsent(r, k -> new AudioRecordSource() {
            // Bytes already handed to this recorder; it only grows.
            int pos;

            @Override
            public int readInByteArray(byte[] buf, int off, int size, boolean blocking) {
                // Copies what remains, up to the requested size; for example, a 4096-byte read
                // gets 4096 bytes and then 1904, and every read after that gets 0.
                int n = Math.min(size, SAMPLES.length - pos);
                System.arraycopy(SAMPLES, pos, buf, off, n);
                pos += n;
                // Once the data is exhausted, a read returns 0 after a 2 ms pause, so a recorder
                // thread that polls in a loop waits instead of spinning at full CPU.
                if (n == 0) {
                    LockSupport.parkNanos(2_000_000);
                }
                return n;
            }
        }));
    }

    @After
    public void tearDown() {
        // Glide holds a process-wide singleton; tearing it down stops one test's loaded images or
        // global listener from reaching the next.
        Glide.tearDown();
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 5 ms each round (at least 5 s in
     * all), then asserts the condition. Work finished on background threads, such as file writes
     * and toasts, only becomes visible this way.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The cache file the recording screen writes and the effects screen reads; the same path is
     * what gets passed along as recordingPath.
     */
    static File recordingFile() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "recording.pcm");
    }

    /**
     * Pops the next started Intent, so each call consumes one launch and a second call would see
     * the following launch, if any.
     */
    static void assertOpens(Activity from, Class<?> to, String path) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("recordingPath"));
    }

    /**
     * Expects mono 16-bit PCM. For rate 16000 the header holds RIFF size 6036 (data + 36), fmt
     * length 16, format 1, 1 channel, the rate, byte rate 32000 (2 × rate), block align 2, 16 bits
     * and data size 6000. The data after the header must equal SAMPLES unchanged.
     */
    static void assertWav(File file, int rate) throws Exception {
        byte[] b = Files.readAllBytes(file.toPath());
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes())
                .putInt(SAMPLES.length + 36).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(SAMPLES.length);
        assertArrayEquals(h.array(), Arrays.copyOf(b, 44));
        assertArrayEquals(SAMPLES, Arrays.copyOfRange(b, 44, b.length));
    }

    @Test
    public void recordingCountsAndStopOpensOptions() throws Exception {
        // setupActivity runs create through resume, so recording and the counter start before the
        // first assertion.
        ActivityRecording activity = Robolectric.setupActivity(ActivityRecording.class);
        assertEquals("00:00", activity.binding.counter.getText().toString());
        // Advancing the looper clock 5 s moves the counter from 00:00 to 00:05; the counter
        // follows looper time, not wall time.
        idleFor(5000);
        assertEquals("00:05", activity.binding.counter.getText().toString());
        // The file is written by a background thread, so the test waits until all 6000 bytes have
        // reached it before checking the recorder.
        until(() -> recordingFile().length() == SAMPLES.length);
        AudioRecord record = activity.recorder.record;
        assertEquals(11025, record.getSampleRate());
        assertEquals(1, record.getChannelCount());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, record.getAudioFormat());

        // Stopping through the middle view must open the options screen with the file path, leave
        // the file holding exactly SAMPLES, stop the recorder and finish this screen.
        activity.binding.middleView.performClick();
        assertOpens(activity, ActivityRecordOptions.class, recordingFile().getAbsolutePath());
        assertArrayEquals(SAMPLES, Files.readAllBytes(recordingFile().toPath()));
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, record.getRecordingState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordingCloseLeavesAndTimerEndStopsByItself() {
        // Closing must stop the recorder and finish the screen without opening anything, even
        // after 61 s, when the 60 s limit would otherwise have fired.
        ActivityRecording closed = Robolectric.setupActivity(ActivityRecording.class);
        closed.binding.closeIcon.performClick();
        assertTrue(closed.isFinishing());
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, closed.recorder.record.getRecordingState());
        idleFor(61000);
        assertNull(shadowOf(closed).getNextStartedActivity());

        // The limit is checked at the edge: recording is still running at 59 s, and 1 s later the
        // screen stops by itself and opens options the same way the stop button does.
        ActivityRecording timed = Robolectric.setupActivity(ActivityRecording.class);
        idleFor(59000);
        assertEquals("00:59", timed.binding.counter.getText().toString());
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, timed.recorder.record.getRecordingState());
        idleFor(1000);
        assertOpens(timed, ActivityRecordOptions.class, recordingFile().getAbsolutePath());
        assertEquals(AudioRecord.RECORDSTATE_STOPPED, timed.recorder.record.getRecordingState());
        assertTrue(timed.isFinishing());
    }

    @Test
    public void optionsShowAdAndGoToEffectsWithThePath() {
        // The options screen only forwards the path it received, so any string works here and no
        // file is needed.
        Intent intent = new Intent().putExtra("recordingPath", "/rec.pcm");
        ActivityRecordOptions activity = Robolectric.buildActivity(ActivityRecordOptions.class, intent).setup().get();
        // Idling lets the native ad callback run; the loaded ad must reach the template view,
        // which is shown while the placeholder text is hidden.
        idle();
        assertNotNull(activity.nativeAd);
        assertSame(activity.nativeAd, activity.templateView.nativeAd);
        assertEquals(View.VISIBLE, activity.templateView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adPlaceText).getVisibility());

        activity.binding.middleView.performClick();
        assertOpens(activity, EffectsActivity.class, "/rec.pcm");
    }

    @Test
    public void adFailureShowsPlaceholderOnEveryAdScreen() {
        // Builds one error value and passes it, through the same call, to the listener of each of
        // three screens. The screens are only created, so nothing else could have changed the ad
        // views.
        c.c.b.b.a.m error = new c.c.b.b.a.m("No fill");
        ActivityRecordOptions options = Robolectric.buildActivity(ActivityRecordOptions.class).create().get();
        new app.ui.listeners.AdLoadListener(options).b(error);
        ActivityRecording recording = Robolectric.buildActivity(ActivityRecording.class).create().get();
        new BannerAdListener(recording).b(error);
        ActivityGirlVoiceChanger old = Robolectric.buildActivity(ActivityGirlVoiceChanger.class).create().get();
        new AdLoadListener(old).b(error);
        // On every screen the failure must hide the template and show the placeholder text.
        for (Activity a : new Activity[] {options, recording, old}) {
            assertEquals(View.GONE, a.findViewById(R.id.my_template).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.adPlaceText).getVisibility());
        }
        // Closing stops the recorder that create started, so it does not keep running after the
        // test.
        recording.binding.closeIcon.performClick();
    }

    /**
     * Sets up an effects screen over a cache recording that holds SAMPLES. The order matters: the
     * file, the player's media info and the subscription flag must all exist before the activity
     * is built, because setup reads them.
     */
    EffectsActivity effects(boolean subscribed) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Files.write(recordingFile().toPath(), SAMPLES);
        String preview = recordingFile().getParent() + "/preview.wav";
        // Registers the preview path with a 3000 ms duration; without this the shadow player would
        // not know the data source and would not prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(preview), new ShadowMediaPlayer.MediaInfo(3000, 0));
        context.getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit().putBoolean("isOneSubscribed", subscribed).commit();
        Intent intent = new Intent().putExtra("recordingPath", recordingFile().getAbsolutePath());
        EffectsActivity activity = Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position the RecyclerView has not laid
     * out.
     */
    static EffectViewHolder row(EffectsActivity activity, int i) {
        return (EffectViewHolder) activity.binding.selectImagesRv.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void effectsListShowsIconsNamesAndLocks() throws Exception {
        Map<View, Object> icons = new ConcurrentHashMap<>();
        Glide.tearDown();
        // A global listener records which model Glide loaded into each view. That lets the test
        // compare the requested icon with effectIcons without decoding images.
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                return false;
            }

            public boolean onResourceReady(Object r, Object model, Target<Object> target, com.bumptech.glide.load.DataSource ds, boolean first) {
                icons.put(((ViewTarget<?, ?>) target).getView(), model);
                return false;
            }
        }));
        EffectsActivity activity = effects(false);
        assertEquals(16, activity.binding.selectImagesRv.getAdapter().getItemCount());
        for (int i = 0; i < 16; i++) {
            EffectViewHolder row = row(activity, i);
            assertEquals(SinkEffectsActivity.effectNames[i], row.nameView.getText().toString());
            // Icon loads finish asynchronously, so the test waits until both the listener has seen
            // this view and a drawable is set on it.
            until(() -> icons.containsKey(row.iconView) && row.iconView.getDrawable() != null);
            assertEquals(SinkEffectsActivity.effectIcons[i], icons.get(row.iconView));
            // Without a subscription, only rows 0 and 2 show the download icon and all other rows
            // show the lock.
            int expected = i == 0 || i == 2 ? R.drawable.icon_download : R.drawable.effect_lock_icon;
            assertEquals(expected, shadowOf(row.downloadButton.getDrawable()).getCreatedFromResId());
        }
        // With the flag set before setup, all 16 rows show the download icon.
        EffectsActivity subscribed = effects(true);
        for (int i = 0; i < 16; i++) {
            assertEquals(R.drawable.icon_download, shadowOf(row(subscribed, i).downloadButton.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingARowPreviewsItWithProgressPauseAndEnd() throws Exception {
        EffectsActivity activity = effects(false);
        File preview = new File(activity.getCacheDir(), "preview.wav");
        // A tap on row 3 writes preview.wav synchronously; its header must carry 14900 Hz while
        // the data stays SAMPLES.
        row(activity, 3).itemView.performClick();
        assertWav(preview, 14900);
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertEquals(DataSource.toDataSource(preview.getAbsolutePath()), player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        assertEquals(3000, activity.binding.seekBar.getMax());
        // Halfway through the 3000 ms media, the status text must read 00:01 and the seek bar must
        // have reached 1500.
        idleFor(1500);
        until(() -> activity.binding.statusText.getText().toString().equals("00:01")
                && activity.binding.seekBar.getProgress() >= 1500);

        // cameraIcon and photoIcon act as pause and play and swap visibility, so only one of them
        // is shown at a time.
        activity.binding.cameraIcon.performClick();
        assertEquals(State.PAUSED, player.getState());
        assertEquals(View.VISIBLE, activity.binding.photoIcon.getVisibility());
        assertEquals(View.GONE, activity.binding.cameraIcon.getVisibility());
        activity.binding.photoIcon.performClick();
        assertEquals(State.STARTED, player.getState());
        assertEquals(View.VISIBLE, activity.binding.cameraIcon.getVisibility());

        // Playing past the end (1500 + 2000 > 3000) completes the media: play shows again, status
        // reads 00:03 and the bar sits at its 3000 maximum. A further play click restarts
        // playback.
        idleFor(2000);
        until(() -> activity.binding.photoIcon.getVisibility() == View.VISIBLE);
        assertEquals("00:03", activity.binding.statusText.getText().toString());
        assertEquals(3000, activity.binding.seekBar.getProgress());
        activity.binding.photoIcon.performClick();
        assertEquals(State.STARTED, player.getState());
    }

    /**
     * Saved effects go into this folder under public Downloads; listFiles returns null if it
     * doesn't exist.
     */
    static File[] saved() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp").listFiles();
    }

    @Test
    public void downloadSavesFreeOrSubscribedRowsLocksOthers() throws Exception {
        EffectsActivity activity = effects(false);
        // Row 5 is locked without a subscription: the tap only shows the subscribe toast and the
        // premium layout, while the preview started in setup keeps playing.
        row(activity, 5).downloadButton.performClick();
        assertEquals("Please subscribe to unlock effects", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.binding.premiumLayout.scrollView.getVisibility());
        assertEquals(State.STARTED, shadowOf(activity.mediaPlayer).getState());

        // Row 2 is free: saving stops the preview and shows play. The save itself finishes off the
        // main thread, so the test waits for the second toast.
        row(activity, 2).downloadButton.performClick();
        assertEquals(State.STOPPED, shadowOf(activity.mediaPlayer).getState());
        assertEquals(View.VISIBLE, activity.binding.photoIcon.getVisibility());
        until(() -> ShadowToast.shownToastCount() == 2);
        File[] files = saved();
        assertEquals(1, files.length);
        // The name carries a timestamp in the form yyyy-MM-dd-HH-mm-ss.
        assertTrue(files[0].getName().matches("VoiceEffect_\\d{4}(-\\d\\d){5}\\.wav"));
        assertWav(files[0], 16000);
        assertEquals("Saved to " + files[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The file is deleted so that saved()[0] below can only be the next save.
        files[0].delete();

        // The test writes through the activity's own preferences, and the next tap on row 5 sees
        // the subscription without a restart.
        activity.billingPrefs.edit().putBoolean("isOneSubscribed", true).commit();
        row(activity, 5).downloadButton.performClick();
        until(() -> ShadowToast.shownToastCount() == 3);
        assertWav(saved()[0], 13100);

        // With the recording gone, the save for free row 0 must fail and report that in a toast.
        recordingFile().delete();
        row(activity, 0).downloadButton.performClick();
        until(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
    }
}
