/*
 * Starts each of the app's nine screens in turn, and for each checks one view that its code binds:
 * a click listener, a visibility, an adapter count or an image. The screens run in a single test
 * and share state in order. The recording screen's file path is passed on to the options and
 * effects screens, and the last screen reads a PCM file and preferences that the test writes just
 * before starting it.
 */
package com.ralbedex.apps.girl.voice.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.SinkEffectsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Each of the nine screens starts through the app's own classes and shows a view its code binds.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {

    /**
     * A source that overrides nothing, so recorders run on the interface's default behaviour
     * instead of real audio.
     */
    @Before
    public void silentMicrophone() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
        });
    }

    @Test
    public void everyScreenStartsAndBindsItsViews() throws Exception {
        ActivityUserConsent consent = Robolectric.setupActivity(ActivityUserConsent.class);
        assertTrue(consent.binding.consentCircleButton.hasOnClickListeners());

        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        // The splash image loads asynchronously, so the test polls for up to 100 rounds of 20 ms
        // sleep plus a looper idle.
        for (int i = 0; i < 100 && splash.splashImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(splash.splashImage.getDrawable());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.binding.photoIcon.hasOnClickListeners());
        assertEquals(View.GONE, main.binding.premiumLayout.scrollView.getVisibility());

        ActivitySavedFiles savedFiles = Robolectric.setupActivity(ActivitySavedFiles.class);
        assertEquals(View.VISIBLE, savedFiles.emptyView.getVisibility());
        assertEquals(View.GONE, savedFiles.listView.getVisibility());

        // Idling lets the ad callback make the template visible. Closing the screen then stops its
        // recorder before the next screens start.
        ActivityRecording recording = Robolectric.setupActivity(ActivityRecording.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, recording.templateView.getVisibility());
        recording.binding.closeIcon.performClick();
        assertTrue(recording.isFinishing());

        // The recording screen's file is used as input for both the options and the effects
        // screens.
        String recordingPath = recording.recordingFile.getAbsolutePath();
        ActivityRecordOptions options = Robolectric.buildActivity(ActivityRecordOptions.class,
                new Intent().putExtra("recordingPath", recordingPath)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(options.templateView.nativeAd);

        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class,
                new Intent().putExtra("recordingPath", recordingPath)).setup().get();
        assertEquals(16, effects.binding.selectImagesRv.getAdapter().getItemCount());

        ActivityGirlVoiceChanger changer = Robolectric.setupActivity(ActivityGirlVoiceChanger.class);
        assertEquals("Record", ((TextView) changer.findViewById(R.id.btnRecord)).getText().toString());

        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "take.pcm"))) {
            out.write(new byte[]{1, 0, 2, 0});
        }
        // The last screen reads its file name from these preferences and the file from
        // Download/VoiceChangerApp, so both must be in place before it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("VoiceChangerPrime", 0).edit()
                .putString("file_name", "take.pcm").putString("file_nameshare", "take.pcm").commit();
        SinkEffectsActivity sink = Robolectric.setupActivity(SinkEffectsActivity.class);
        RecyclerView list = sink.findViewById(R.id.listView1);
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
