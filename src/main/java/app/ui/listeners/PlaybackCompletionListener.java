/*
 * Resets ActivitySavedFiles' player controls when playback ends: the player goes back to the
 * start, the seek bar to 0, and the button text to "Play".
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivitySavedFiles activity;

    public PlaybackCompletionListener(ActivitySavedFiles activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
        this.activity.seekBar.setProgress(0);
        this.activity.playPauseButton.setText("Play");
    }
}
