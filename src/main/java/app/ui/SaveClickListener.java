/*
 * Handles the OK button of the save dialog for one effect row. A non-empty name goes, with the row
 * index, to saveByIndex. saveByIndex maps the index to a sample rate, stores it in the static
 * SinkEffectsActivity.sampleRate and calls the activity's saveFun with it. A toast reports whether
 * an IOException occurred. The dialog is then dismissed, and AdsManager is asked to show an ad
 * unless the billing preferences mark the user as subscribed.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import app.ads.AdsManager;

import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.SinkEffectsActivity;

public class SaveClickListener implements View.OnClickListener{

    private final SinkEffectsActivity activity;
    private final EditText nameInput;
    /**
     * Index of the tapped row in the effect list, fixed when the dialog was built; it selects the
     * rate in saveByIndex.
     */
    private final int rateIndex;
    private final Dialog dialog;

    public SaveClickListener(
            SinkEffectsActivity activity, EditText nameInput, int rateIndex, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.rateIndex = rateIndex;
        this.dialog = dialog;
    }

    // each effect index saves with its own sample rate
    private void saveByIndex(int index, String fileName) throws IOException {
        // At most one branch matches. Index 8 sets the static rate to 8000 and saves at 8000.
        // Indices 2 and 12 both give 16000. An index outside 0 to 15 matches nothing, so no rate
        // is stored and no file is written.
        if (index == 0) {
            // The static field is updated before saveFun, so it already holds the rate being
            // saved.
            SinkEffectsActivity.sampleRate = 20500;
            activity.saveFun(20500, fileName);
            Log.d("TAG","beep");
        }
        if (index == 1) {
            SinkEffectsActivity.sampleRate = 18300;
            activity.saveFun(18300, fileName);
        }
        if (index == 2) {
            SinkEffectsActivity.sampleRate = 16000;
            activity.saveFun(16000, fileName);
        }
        if (index == 3) {
            SinkEffectsActivity.sampleRate = 14900;
            activity.saveFun(14900, fileName);
        }
        if (index == 4) {
            SinkEffectsActivity.sampleRate = 14000;
            activity.saveFun(14000, fileName);
        }
        if (index == 5) {
            SinkEffectsActivity.sampleRate = 13100;
            activity.saveFun(13100, fileName);
        }
        if (index == 6) {
            SinkEffectsActivity.sampleRate = 12000;
            activity.saveFun(12000, fileName);
        }
        if (index == 7) {
            SinkEffectsActivity.sampleRate = 22000;
            activity.saveFun(22000, fileName);
        }
        if (index == 8) {
            SinkEffectsActivity.sampleRate = 8000;
            activity.saveFun(8000, fileName);
        }
        if (index == 9) {
            SinkEffectsActivity.sampleRate = 5000;
            activity.saveFun(5000, fileName);
        }
        if (index == 10) {
            SinkEffectsActivity.sampleRate = 6050;
            activity.saveFun(6050, fileName);
        }
        if (index == 11) {
            SinkEffectsActivity.sampleRate = 11025;
            activity.saveFun(11025, fileName);
        }
        if (index == 12) {
            SinkEffectsActivity.sampleRate = 16000;
            activity.saveFun(16000, fileName);
        }
        if (index == 13) {
            SinkEffectsActivity.sampleRate = 22050;
            activity.saveFun(22050, fileName);
        }
        if (index == 14) {
            SinkEffectsActivity.sampleRate = 41000;
            activity.saveFun(41000, fileName);
        }
        if (index == 15) {
            SinkEffectsActivity.sampleRate = 5500;
            activity.saveFun(5500, fileName);
        }
    }

    @Override
    public void onClick(View view) {

        // An empty name skips saving but still falls through to the dismiss and ad steps below.
        if ((nameInput.getText().toString().length() > 0)) {

            try {
                saveByIndex(rateIndex, nameInput.getText().toString());
                Toast.makeText(activity, "File saved", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "File not saved", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, "Enter recording title", Toast.LENGTH_SHORT).show();
        }
        if (dialog != null && !activity.isFinishing())
            dialog.dismiss();
        // A missing isOneSubscribed key reads as false, so such users are treated as unsubscribed.
        boolean isSubscribed = activity.billingPrefs.getBoolean("isOneSubscribed", false);
        // only users without the subscription get this call
        if (!isSubscribed) {
            AdsManager.showAd(activity,0,"");
        }
    }

}
