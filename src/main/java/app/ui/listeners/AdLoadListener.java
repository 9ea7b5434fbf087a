/*
 * Switches the ad area of ActivityRecordOptions between the template view and its placeholder
 * text, logging each outcome under the adTest tag.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.ActivityRecordOptions;
import com.ralbedex.apps.girl.voice.changer.R;

public class AdLoadListener extends c.c.b.b.a.c_2 {
    public final ActivityRecordOptions activity;

    @Override
    public void J() {
    }

    public AdLoadListener(ActivityRecordOptions activityRecordOptions) {
        this.activity = activityRecordOptions;
    }

    @Override
    public void d() {
        Log.d("adTest", "loaded");
        // Uses the activity's fields as they stand, so templateView and adPlaceText must already
        // be assigned before this runs.
        this.activity.templateView.setVisibility(View.VISIBLE);
        this.activity.adPlaceText.setVisibility(View.GONE);
    }

    @Override
    public void b(c.c.b.b.a.m loadAdError) {
        Log.d("adTest", "failed : " + loadAdError.b);
        // Both views are looked up again before use, so this branch works even when the fields
        // were never set.
        this.activity.templateView = this.activity.findViewById(R.id.my_template);
        this.activity.adPlaceText = this.activity.findViewById(R.id.adPlaceText);
        this.activity.templateView.setVisibility(View.GONE);
        this.activity.adPlaceText.setVisibility(View.VISIBLE);
    }
}
