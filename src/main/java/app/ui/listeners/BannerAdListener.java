package app.ui.listeners;

import android.util.Log;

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
     * On load the template is shown (0 is VISIBLE) and the placeholder text hidden (8 is GONE);
     * failure does the reverse.
     */
    @Override
    public void d() {
        Log.d("adTest", "loaded");
        this.activity.templateView.setVisibility(0);
        this.activity.adPlaceText.setVisibility(8);
    }

    @Override
    public void b(c.c.b.b.a.m error) {
        Log.d("adTest", "failed : " + error.b);
        this.activity.templateView = this.activity.findViewById(R.id.my_template);
        this.activity.adPlaceText = this.activity.findViewById(R.id.adPlaceText);
        this.activity.templateView.setVisibility(8);
        this.activity.adPlaceText.setVisibility(0);
    }
}
