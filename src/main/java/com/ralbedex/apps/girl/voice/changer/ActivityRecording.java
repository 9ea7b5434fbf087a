/*
 * Records the microphone into recording.pcm in the cache directory while a RecordingTimer runs. A
 * tap on the middle view calls stopRecording, which cancels the timer, stops the recorder and
 * hands the file's path to ActivityRecordOptions. The close icon stops the same two pieces and
 * just finishes.
 */
package com.ralbedex.apps.girl.voice.changer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PcmRecorder;
import app.ui.binding.RecordingAdBinding;
import app.ui.listeners.BannerAdListener;
import app.ui.listeners.NativeAdLoadListener;
import app.ui.listeners.RecordingTimer;

import c.c.b.b.a.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into the cache dir for up to a minute, then hands the recording to
 * ActivityRecordOptions.
 */
public class ActivityRecording extends AppCompatActivity {
    public RecordingAdBinding binding;
    public long elapsedMillis;
    public TemplateView templateView;
    public TextView adPlaceText;
    public c.c.b.b.a.e0.b_2 nativeAd;
    public RecordingTimer timer;
    public PcmRecorder recorder = new PcmRecorder();
    public File recordingFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecordingAdBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // The fixed name means each new recording overwrites the previous one.
        recordingFile = new File(getCacheDir(), "recording.pcm");
        try {
            recorder.start(recordingFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Built with 60000 and 1000 ms, matching the one-minute recording limit.
        timer = new RecordingTimer(this, 60000, 1000);
        timer.start();
        binding.middleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRecording();
            }
        });
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                recorder.stop();
                finish();
            }
        });
        new AdLoader(this, new NativeAdLoadListener(this), new BannerAdListener(this)).load();
    }

    public void stopRecording() {
        // The timer is cancelled first, and recorder.stop joins the writer thread, so the file is
        // complete when its path reaches the next screen.
        timer.cancel();
        recorder.stop();
        startActivity(new Intent(this, ActivityRecordOptions.class).putExtra("recordingPath", recordingFile.getAbsolutePath()));
        finish();
    }
}
