/*
 * Lets the user hear a recording through each voice effect and buy the yearly subscription.
 * EffectListener.previewEffect renders the chosen effect into preview.wav and plays it through the
 * shared MediaPlayer. playbackState (0 stopped, 1 playing, 2 paused) drives the play and pause
 * icons and the seek bar. Billing connects in onCreate, and each connection or purchase update
 * re-reads owned subscriptions into the plan flags that the continue button checks.
 */
package com.ralbedex.apps.girl.voice.changer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdsManager;
import app.listeners.effects.EffectsAdapter;
import app.model.ValueLabel;
import app.ui.binding.MainScreenBinding;
import app.ui.listeners.EffectsDialogListener;
import app.ui.listeners.PlaybackProgressTask;
import app.ui.listeners.PremiumTextColorUpdater;

import c.a.a.a.Purchase;
import c.c.b.b.a.BannerView;

import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.SinkEffectsActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Lists the voice effects for a recording: a row tap previews the effect, its button saves it as
 * WAV, and the premium panel offers the yearly subscription.
 */
public class EffectsActivity extends AppCompatActivity {
    public String fileNamePrefix = "VoiceEffect";
    public String recordingPath;
    public SharedPreferences billingPrefs;
    public MainScreenBinding binding;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public Timer timer = new Timer();
    public long currentPosition;
    /**
     * Holds the length from getDuration in milliseconds and also sets the seek bar's max, so seek
     * bar progress is in milliseconds.
     */
    public long duration;
    public boolean isPlaying;
    /**
     * 0 means nothing loaded or stopped, 1 playing, 2 paused; the play, pause and seek handlers
     * all branch on it.
     */
    public int playbackState;
    /**
     * While true, the continue handler skips the existing-plan prompt; it is reset to false before
     * each product query, so a true value lasts for one attempt.
     */
    public boolean dialogConfirmed;
    public AlertDialog confirmDialog;
    /**
     * The four flags are refreshed in queryPurchases from the ids weekly, monthly, quarterly and
     * yearly; yearly blocks the purchase, while weekly or monthly trigger the prompt.
     */
    public boolean planOnePurchased;
    public boolean planTwoPurchased;
    public boolean planThreePurchased;
    public boolean planFourPurchased;
    public AdsManager adHolder;
    public c.a.a.a.c_2 billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        recordingPath = getIntent().getStringExtra("recordingPath");
        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);
        BannerView bannerView = new BannerView(this);
        ((FrameLayout) findViewById(R.id.bannerHolder)).addView(bannerView);
        adHolder = new AdsManager(bannerView);

        List<ValueLabel> effects = new ArrayList<>();
        // Icons and names are paired by index, so effectIcons must be at least as long as
        // effectNames or this loop throws.
        for (int i = 0; i < SinkEffectsActivity.effectNames.length; i++) {
            effects.add(new ValueLabel(SinkEffectsActivity.effectIcons[i], SinkEffectsActivity.effectNames[i]));
        }
        EffectsAdapter adapter = new EffectsAdapter(this, effects, recordingPath);
        adapter.listener = new EffectListener(this);
        binding.selectImagesRv.setLayoutManager(new LinearLayoutManager(this));
        binding.selectImagesRv.setAdapter(adapter);

        binding.photoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From paused (2) it resumes at the same position, and from stopped (0) it replays
                // preview.wav from the start; while playing (1) the tap does nothing.
                if (playbackState == 2) {
                    mediaPlayer.start();
                    showPlaying();
                } else if (playbackState == 0) {
                    // preview.wav must already exist from an earlier previewEffect; otherwise
                    // play's exception is caught and printed, and the state stays 0.
                    play(new File(getCacheDir(), "preview.wav"));
                }
            }
        });
        binding.cameraIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause acts only while playing; the progress timer is not cancelled here.
                if (playbackState == 1) {
                    mediaPlayer.pause();
                    playbackState = 2;
                    isPlaying = false;
                    binding.photoIcon.setVisibility(View.VISIBLE);
                    binding.cameraIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, and only once a source is loaded; programmatic setProgress
                // calls pass fromUser false, so they never seek the player.
                if (fromUser && playbackState != 0) {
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
        binding.closeScreenIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        confirmDialog = new AlertDialog.Builder(this)
                .setMessage("You already own a subscription. Buy the yearly plan as well?")
                .setPositiveButton("Yes", new EffectsDialogListener(this))
                .create();
        binding.premiumLayout.premiumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.premiumLayout.scrollView.setVisibility(View.GONE);
            }
        });
        binding.premiumLayout.continueClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (planFourPurchased) {
                    Toast.makeText(EffectsActivity.this, "Already subscribed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Owning weekly or monthly shows the confirmation first unless dialogConfirmed is
                // already true; quarterly does not trigger it.
                if ((planOnePurchased || planTwoPurchased) && !dialogConfirmed) {
                    confirmDialog.show();
                    return;
                }
                dialogConfirmed = false;
                // Queries the yearly subscription's details and launches the purchase flow with
                // the first entry the callback receives.
                billingClient.queryProductDetails("subs", Collections.singletonList("yearly"), new c.a.a.a.c_2.DetailsListener() {
                    @Override
                    public void onDetails(c.a.a.a.g result, List<c.a.a.a.h> details) {
                        billingClient.launchPurchase(EffectsActivity.this, details.get(0));
                    }
                });
            }
        });
        // The purchase-update callback ignores its list and re-queries the owned subscriptions, so
        // the flags are rebuilt from the full query rather than from the update.
        billingClient = new c.a.a.a.c_2(this, new c.a.a.a.j() {
            @Override
            public void a(c.a.a.a.g result, List purchases) {
                queryPurchases();
            }
        });
        billingClient.connect(new c.a.a.a.c_2.ConnectionListener() {
            @Override
            public void onConnected(c.a.a.a.g result) {
                queryPurchases();
            }
        });
    }

    public void queryPurchases() {
        c.a.a.a.m.a_2 params = new c.a.a.a.m.a_2();
        params.a = "subs";
        billingClient.g(params.a(), new c.a.a.a.j() {
            @Override
            public void a(c.a.a.a.g result, List purchases) {
                // All four flags are cleared before the loop, so a subscription no longer returned
                // drops out; |= keeps a flag true once any purchase matches.
                planOnePurchased = planTwoPurchased = planThreePurchased = planFourPurchased = false;
                for (Object item : purchases) {
                    Purchase purchase = (Purchase) item;
                    planOnePurchased |= purchase.productId.equals("weekly");
                    planTwoPurchased |= purchase.productId.equals("monthly");
                    planThreePurchased |= purchase.productId.equals("quarterly");
                    planFourPurchased |= purchase.productId.equals("yearly");
                }
                // Posted with runOnUiThread so the view update runs on the main thread, whichever
                // thread delivers this callback.
                runOnUiThread(new PremiumTextColorUpdater(EffectsActivity.this));
            }
        });
    }

    public void play(File file) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
            mediaPlayer.start();
            duration = mediaPlayer.getDuration();
            binding.seekBar.setMax((int) duration);
            showPlaying();
            // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer replaces it, and
            // the task then fires every 100 ms starting now.
            timer.cancel();
            timer = new Timer();
            timer.schedule(new PlaybackProgressTask(this), 0, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPlaying() {
        playbackState = 1;
        isPlaying = true;
        binding.photoIcon.setVisibility(View.GONE);
        binding.cameraIcon.setVisibility(View.VISIBLE);
    }

    public String formatTime(long millis) {
        // Minutes are not wrapped at 60: 125000 ms gives 125000/60000 = 2 and 125000/1000 % 60 =
        // 5, so "02:05", while 3700000 ms gives "61:40".
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    /**
     * Stops any preview and returns to state 0 with the play icon showing; stop is skipped in
     * state 0, so it never runs on an idle player.
     */
    public static void applyEffect(EffectsActivity activity, int position) {
        activity.timer.cancel();
        if (activity.playbackState != 0) {
            activity.mediaPlayer.stop();
        }
        activity.playbackState = 0;
        activity.isPlaying = false;
        activity.binding.photoIcon.setVisibility(View.VISIBLE);
        activity.binding.cameraIcon.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer first stops further progress ticks before the player is released,
        // and the player cannot be used after release.
        timer.cancel();
        mediaPlayer.release();
        super.onDestroy();
    }

    public class EffectListener implements EffectsAdapter.EffectClickListener {
        public EffectsActivity activity;

        public EffectListener(EffectsActivity activity) {
            this.activity = activity;
        }

        /**
         * Writes the recording at effectRates[position] into preview.wav and then plays it; if
         * writeWav throws, the trace is printed and play still runs on whatever preview.wav holds.
         */
        public void previewEffect(List<ValueLabel> effects, ImageView button, AVLoadingIndicatorView indicator, int position) {
            File preview = new File(activity.getCacheDir(), "preview.wav");
            try {
                SinkEffectsActivity.writeWav(new File(activity.recordingPath), preview, SinkEffectsActivity.effectRates[position]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.play(preview);
        }
    }

    /**
     * doInBackground returns true only when writeWav finishes without an IOException, and
     * onPostExecute toasts either the output path or the failure.
     */
    public class SaveEffectTask extends AsyncTask<Void, Void, Boolean> {
        public WeakReference<Context> contextRef;
        public String recordingPath;
        public String outPath;
        public int position;

        public SaveEffectTask(WeakReference<EffectsActivity> activityRef, WeakReference<Context> contextRef, String recordingPath, String outPath, int position) {
            this.contextRef = contextRef;
            this.recordingPath = recordingPath;
            this.outPath = outPath;
            this.position = position;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                SinkEffectsActivity.writeWav(new File(recordingPath), new File(outPath), SinkEffectsActivity.effectRates[position]);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean saved) {
            Context context = contextRef.get();
            if (context != null) {
                Toast.makeText(context, saved ? "Saved to " + outPath : "Save failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
