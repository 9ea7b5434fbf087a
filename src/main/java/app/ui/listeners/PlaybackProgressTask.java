/*
 * Timer task that mirrors EffectsActivity's MediaPlayer position onto its status text and seek
 * bar. Each run reads the position on the timer thread and stores it in the activity, then posts
 * the view updates to the UI thread. It also installs a completion listener. At the end of
 * playback, that listener sets the display to the full duration, swaps the two icons, resets the
 * player and cancels the activity's timer. An IllegalStateException from the player is caught and
 * printed.
 */
package app.ui.listeners;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.EffectsActivity;

import java.util.TimerTask;

public class PlaybackProgressTask extends TimerTask {
    public final EffectsActivity activity;

    public PlaybackProgressTask(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.currentPosition = activity.mediaPlayer.getCurrentPosition();
            Log.d("seekbarTesting", "media pos : " + activity.formatTime(activity.currentPosition));
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The UI runnable reads currentPosition when it runs, not when it is posted,
                    // so a later tick may already have replaced the value.
                    activity.binding.statusText.setText(activity.formatTime(activity.currentPosition));
                    Log.d("MediaPlayer", "Current : " + activity.currentPosition);
                    activity.binding.seekBar.setProgress((int) activity.currentPosition);
                    activity.isPlaying = true;
                }
            });
            // The listener is set again on every tick. Each call replaces the previous one, so a
            // single listener fires at completion.
            activity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.binding.statusText.setText(activity.formatTime(activity.duration));
                            activity.binding.seekBar.setProgress((int) activity.duration);
                            activity.binding.photoIcon.setVisibility(View.VISIBLE);
                            activity.binding.cameraIcon.setVisibility(View.GONE);
                            // playbackState goes back to 0, and photoIcon is shown again in place
                            // of cameraIcon.
                            activity.playbackState = 0;
                        }
                    });
                    mediaPlayer.reset();
                    // Cancelling the shared timer stops further runs of this task.
                    activity.timer.cancel();
                    activity.isPlaying = false;
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
