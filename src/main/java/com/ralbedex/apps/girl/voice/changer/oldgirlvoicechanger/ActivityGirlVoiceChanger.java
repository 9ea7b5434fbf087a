/*
 * Records the microphone to a timestamped .pcm file and turns one button into a start/stop toggle,
 * with progressRunning as the shared recording state. The first tap creates the folder and file,
 * starts PcmRecorder and launches a ProgressTicker thread given this activity. The second tap
 * stops the recorder, stores the file name in the "VoiceChangerPrime" preferences and opens
 * SinkEffectsActivity. A native ad is requested on creation, separately from the recording flow.
 */
package com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdLoadListener;
import app.ui.NativeAdListener;
import app.ui.PcmRecorder;
import app.ui.ProgressTicker;

import c.c.b.b.a.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ralbedex.apps.girl.voice.changer.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One button records the microphone into Download/VoiceChangerApp; the second tap stops and opens
 * SinkEffectsActivity on the recording.
 */
public class ActivityGirlVoiceChanger extends AppCompatActivity {
    /**
     * Set on the UI thread and passed with the activity to the ProgressTicker thread, so it is
     * volatile to make each change visible across threads; it also decides which branch a tap
     * takes.
     */
    public volatile boolean progressRunning;
    public int progressCount;
    public TemplateView templateView;
    public TextView adPlaceText;
    public c.c.b.b.a.e0.b_2 nativeAd;
    /**
     * Built once per activity, so the same recorder is started by one tap and stopped by the next.
     */
    public PcmRecorder recorder = new PcmRecorder();
    public File recordingFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_voice_changer);
        final Button recordButton = findViewById(R.id.btnRecord);
        final TextView recordStatus = findViewById(R.id.recordStatus);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!progressRunning) {
                    // mkdirs returns false when the folder already exists, which is why its result
                    // is ignored.
                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VoiceChangerApp");
                    directory.mkdirs();
                    // The pattern gives a 15-character name plus ".pcm", so two taps within the
                    // same second map to the same file; Locale.US keeps the digits ASCII.
                    recordingFile = new File(directory, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".pcm");
                    try {
                        recorder.start(recordingFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Set only after start succeeds, so the stop branch never runs on a recorder
                    // that failed to start.
                    progressRunning = true;
                    new Thread(new ProgressTicker(ActivityGirlVoiceChanger.this)).start();
                    recordButton.setText("Stop");
                    recordStatus.setText("Recording...");
                } else {
                    // Stopped before the name is saved and the next screen opens, so the file is
                    // complete when it is read.
                    recorder.stop();
                    progressRunning = false;
                    // Only the file name is stored, under two keys with the same value; a reader
                    // has to rebuild the Download/VoiceChangerApp path itself.
                    getSharedPreferences("VoiceChangerPrime", MODE_PRIVATE).edit()
                            .putString("file_name", recordingFile.getName())
                            .putString("file_nameshare", recordingFile.getName())
                            .apply();
                    recordButton.setText("Record");
                    recordStatus.setText("");
                    startActivity(new Intent(ActivityGirlVoiceChanger.this, SinkEffectsActivity.class));
                }
            }
        });
        new AdLoader(this, new NativeAdListener(this), new AdLoadListener(this)).load();
    }
}
