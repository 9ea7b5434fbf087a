/*
 * Installs a newly delivered native ad object into the template view of ActivityRecordOptions,
 * first calling a() on whatever object the activity held before.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ralbedex.apps.girl.voice.changer.ActivityRecordOptions;
import com.ralbedex.apps.girl.voice.changer.R;

public class NativeAdLoadedListener implements c.c.b.b.a.e0.b_2.c_2 {
    public final ActivityRecordOptions options;

    public NativeAdLoadedListener(ActivityRecordOptions activityRecordOptions) {
        this.options = activityRecordOptions;
    }

    @Override
    public void a(c.c.b.b.a.e0.b_2 nativeAd) {
        // The old object is reached before the field is overwritten in the next steps; after that
        // it is no longer reachable through the activity.
        if (this.options.nativeAd != null) {
            this.options.nativeAd.a();
        }
        ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
        this.options.nativeAd = nativeAd;
        this.options.templateView = this.options.findViewById(R.id.my_template);
        this.options.adPlaceText = this.options.findViewById(R.id.adPlaceText);
        // Only the style's a field is set, to a plain white ColorDrawable; the styles go on the
        // view before the ad is handed to it.
        c.c.b.a.a.a_2 styles = new c.c.b.a.a.a_2();
        styles.a = colorDrawable;
        this.options.templateView.setStyles(styles);
        this.options.templateView.setNativeAd(this.options.nativeAd);
    }
}
