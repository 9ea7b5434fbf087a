/*
 * Switches the activity's ad area between a template view and a placeholder text. b logs the b
 * field of its m argument, looks both views up by id, hides the template and shows the
 * placeholder. d does the reverse without any lookup, so both activity fields must already be set.
 * J does nothing.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import c.c.b.b.a.m;

import com.ralbedex.apps.girl.voice.changer.R;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;

public class AdLoadListener extends c.c.b.b.a.c_2 {

    private final ActivityGirlVoiceChanger activity;

    public AdLoadListener(ActivityGirlVoiceChanger activity) {
        this.activity = activity;
    }

    @Override
    public void J() {
    }

    @Override
    public void b(m error) {
        Log.d("adTest","failed : " + error.b);
        activity.templateView = activity.findViewById(R.id.my_template);
        activity.adPlaceText = activity.findViewById(R.id.adPlaceText);
        activity.templateView.setVisibility(View.GONE);
        activity.adPlaceText.setVisibility(View.VISIBLE);
    }

    @Override
    public void d() {
        Log.d("adTest","loaded");
        activity.templateView.setVisibility(View.VISIBLE);
        activity.adPlaceText.setVisibility(View.GONE);
    }
}
