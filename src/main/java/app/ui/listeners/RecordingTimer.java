/*
 * Drives the elapsed-time counter of ActivityRecording: each tick shows the activity's
 * elapsedMillis as minutes and seconds and then adds one second, and the end of the countdown
 * stops the recording.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralbedex.apps.girl.voice.changer.ActivityRecording;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RecordingTimer extends CountDownTimer {
    public final ActivityRecording recording;

    public RecordingTimer(ActivityRecording activityRecording, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.recording = activityRecording;
    }

    @Override
    public void onFinish() {
        this.recording.stopRecording();
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        this.recording.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = RecordingTimer.this.recording.binding.counter;
                long elapsedTime = RecordingTimer.this.recording.elapsedMillis;
                // Formatting in UTC makes the Date act as a plain duration: 65000 ms shows 01:05,
                // and an hour or more wraps, so 3600000 shows 00:00.
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(timeZone);
                textView.setText(simpleDateFormat.format(new Date(elapsedTime)));
            }
        });
        // The step is a fixed 1000 whatever countDownInterval is, so the counter tracks real
        // seconds only when the timer ticks once a second.
        this.recording.elapsedMillis += 1000;
    }
}
