/*
 * Holds typed references to the views of a native ad card built around a TemplateView. There is no
 * inflate or bind, so the caller must find each view and pass it to the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdCardBinding {
    public final RelativeLayout rootView;
    public final ImageView adIcon;
    public final LinearLayout adMainLin;
    public final LinearLayout callToAction;
    public final LinearLayout nativeAdTemplateLin;

    /**
     * Arguments are positional, and several share LinearLayout or TextView, so a swapped pair
     * compiles yet binds the wrong view. Nothing here is null-checked.
     */
    public NativeAdCardBinding(
            RelativeLayout rootView,
            TextView adLabel,
            ImageView adIcon,
            LinearLayout adMainLin,
            LinearLayout callToAction,
            LinearLayout iconLayout,
            LinearLayout mainLayout,
            TemplateView nativeAd,
            LinearLayout nativeAdTemplateLin,
            TextView textView3,
            TextView textView4) {
        this.rootView = rootView;
        this.adIcon = adIcon;
        this.adMainLin = adMainLin;
        this.callToAction = callToAction;
        this.nativeAdTemplateLin = nativeAdTemplateLin;
    }
}
