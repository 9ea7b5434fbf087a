/*
 * Screen shown after a recording: it reads the recording path from its intent, passes it on to
 * EffectsActivity when the middle view is tapped and closes on the close icon. It also starts a
 * native ad load whose listeners receive this activity.
 */
package com.ralbedex.apps.girl.voice.changer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.LoadingAdBinding;
import app.ui.listeners.AdLoadListener;
import app.ui.listeners.NativeAdLoadedListener;

import c.c.b.b.a.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Shown after a recording: goes on to the effects list with the recording, or closes.
 */
public class ActivityRecordOptions extends AppCompatActivity {
    public LoadingAdBinding binding;
    public TemplateView templateView;
    public TextView adPlaceText;
    public c.c.b.b.a.e0.b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoadingAdBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Final so both click handlers see the same path; a missing extra gives null, which is
        // passed on unchanged.
        final String recordingPath = getIntent().getStringExtra("recordingPath");
        binding.middleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays open beneath the effects screen, so back returns here.
                startActivity(new Intent(ActivityRecordOptions.this, EffectsActivity.class).putExtra("recordingPath", recordingPath));
            }
        });
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new AdLoader(this, new NativeAdLoadedListener(this), new AdLoadListener(this)).load();
    }
}
