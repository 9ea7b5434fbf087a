/*
 * Receives a newly loaded native ad for ActivityRecording, swaps it into the activity, styles the
 * template view with a white background and hands the ad to the template.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ralbedex.apps.girl.voice.changer.ActivityRecording;
import com.ralbedex.apps.girl.voice.changer.R;

public class NativeAdLoadListener implements c.c.b.b.a.e0.b_2.c_2 {
    public final ActivityRecording activity;

    public NativeAdLoadListener(ActivityRecording activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.b.a.e0.b_2 nativeAd) {
        c.c.b.b.a.e0.b_2 previousAd = this.activity.nativeAd;
        if (previousAd != null) {
            // Called on the ad being replaced before the activity's field is overwritten, so the
            // old instance is handled before its reference is lost.
            previousAd.a();
        }
        /* style initialization */
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        this.activity.nativeAd = nativeAd;
        // Views are looked up again on every load.
        this.activity.templateView = this.activity.findViewById(R.id.my_template);
        this.activity.adPlaceText = this.activity.findViewById(R.id.adPlaceText);
        c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();
        // Only the background field of the style object is set; the other style fields keep their
        // defaults.
        styles.a = background;
        this.activity.templateView.setStyles(styles);
        // Styles are applied before the ad is set on the template.
        this.activity.templateView.setNativeAd(this.activity.nativeAd);
    }
}
