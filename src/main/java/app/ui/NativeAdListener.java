/*
 * Installs a newly received c.c.b.b.a.e0.b_2 object into the activity's template view. a first
 * calls a() on the object already stored in activity.nativeAd, if there is one, and then stores
 * the new object. It then looks up the template and placeholder views and gives the template a
 * c.c.b.a.a.a_2 whose a field is a white background. Finally it hands the template the stored
 * object.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ralbedex.apps.girl.voice.changer.R;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;

public class NativeAdListener implements c.c.b.b.a.e0.b_2.c_2 {

    private final ActivityGirlVoiceChanger activity;

    public NativeAdListener(ActivityGirlVoiceChanger activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.b.a.e0.b_2 loadedAd) {
        // Show the ad.
        if(activity.nativeAd !=null)
            activity.nativeAd.a();
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        activity.nativeAd = loadedAd;
        activity.templateView = activity.findViewById(R.id.my_template);
        activity.adPlaceText = activity.findViewById(R.id.adPlaceText);
        c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();
        styles.a = background;
        activity.templateView.setStyles(styles);
        activity.templateView.setNativeAd(activity.nativeAd);
    }
}
