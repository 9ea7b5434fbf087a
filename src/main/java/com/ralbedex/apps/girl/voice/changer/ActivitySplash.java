/*
 * Splash screen that loads a background image with Glide and, after 4800 ms in the foreground,
 * runs a SplashDelayTask. The task is posted on the main thread in onResume and removed in onPause
 * and on back press.
 */
package com.ralbedex.apps.girl.voice.changer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.SplashDelayTask;

import com.bumptech.glide.Glide;

import java.util.Objects;

public final class ActivitySplash extends AppCompatActivity {

  public static final int NO_FLAGS = 0;
  public ImageView splashImage;
  public Handler handler;
  public Runnable delayedTask;

  /**
   * Does not call super, so back keeps this screen open and only cancels the pending task. Nothing
   * reschedules it until the activity pauses and resumes again.
   */
  @Override
  public void onBackPressed() {
    /*
     * Cancel the pending delayed task.
     */
    if (this.handler != null) {
      Objects.requireNonNull(this.handler);
      Objects.requireNonNull(this.delayedTask);
      this.handler.removeCallbacks(this.delayedTask);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // Bound to the main looper so the delayed task runs on the UI thread.
    this.handler = new Handler(Looper.getMainLooper());

    /*
     * Binding the background image.
     */
    this.splashImage = findViewById(R.id.img);
    Glide.with(this)
        .load(R.drawable.img_bg_main)
            .into(this.splashImage);

  }

  @Override
  public void onResume() {
    super.onResume();

    try {
      // onPause removes the task and a new one is posted on every resume, so leaving and coming
      // back restarts the full delay.
      this.delayedTask = new SplashDelayTask(this);
      Objects.requireNonNull(this.handler);
      Objects.requireNonNull(this.delayedTask);
      // 1_200 * 4 is 4800 ms.
      this.handler
          .postDelayed(this.delayedTask, 1_200 * 4);
    } catch (Exception ex) {}

  }

  @Override
  public void onPause() {
    super.onPause();
    this.handler.removeCallbacks(this.delayedTask);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

}
