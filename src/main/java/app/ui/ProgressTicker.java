/*
 * While the activity's progressRunning flag stays set, adds one to its progressCount every two
 * seconds on this thread.
 */
package app.ui;

import android.util.Log;

import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;

public class ProgressTicker implements Runnable {

    private final ActivityGirlVoiceChanger activity;

    public ProgressTicker(ActivityGirlVoiceChanger activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The flag is read only between sleeps. If it is cleared at 5 s, the count has risen
            // by 3 and the loop ends at 6 s.
            while (activity.progressRunning) {
                activity.progressCount += 1;  //值在2s自增1
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                Thread.sleep(2000); //2s 中发送一次
            }
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        Log.i("iaminfgg","after while mprogressram = + " +activity.progressCount);
    }
}
