/*
 * Receives banner ad callbacks for ActivityRecording and switches between the activity's ad
 * template and its placeholder text: a load shows the template, a failure shows the text. J() does
 * nothing.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.ActivityRecording;
import com.ralbedex.apps.girl.voice.changer.R;

public class BannerAdListener extends c.c.b.b.a.c_2 {
    public final ActivityRecording activity;

    public BannerAdListener(ActivityRecording activity) {
        this.activity = activity;
    }

    @Override
    public void J() {
    }

    /**
     * On load the template is shown and the placeholder text hidden; failure does the reverse.
     */
    @Override
    public void d() {
        Log.d("adTest", "loaded");
        this.activity.templateView.setVisibility(View.VISIBLE);
        this.activity.adPlaceText.setVisibility(View.GONE);
    }

    @Override
    public void b(c.c.b.b.a.m error) {
        Log.d("adTest", "failed : " + error.b);
        // Fetches both views again before hiding or showing them, so the failure path works even
        // if the activity fields were never assigned.
        this.activity.templateView = this.activity.findViewById(R.id.my_template);
        this.activity.adPlaceText = this.activity.findViewById(R.id.adPlaceText);
        this.activity.templateView.setVisibility(View.GONE);
        this.activity.adPlaceText.setVisibility(View.VISIBLE);
    }
}
