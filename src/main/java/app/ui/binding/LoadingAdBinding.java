/*
 * Wraps the activity_record_options layout, rooted at a RelativeLayout, in an object exposing a
 * loading indicator, two images, a container and three text views. inflate builds the tree without
 * a parent and passes its root to bind, which looks each child up by id and passes it positionally
 * to the constructor. No lookup is null-checked, so an absent id yields a null field, and only a
 * root that is not a RelativeLayout fails, with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.wang.avi.AVLoadingIndicatorView;

import com.ralbedex.apps.girl.voice.changer.R;

public final class LoadingAdBinding {
    public final RelativeLayout rootView;
    public final AVLoadingIndicatorView avi;
    public final ImageView callerImage;
    public final ImageView closeIcon;
    public final LinearLayout middleView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * Parameters follow the order in which bind passes them. Several share a type such as
     * TextView, so reordering them still compiles but wires the wrong views.
     */
    public LoadingAdBinding(
            RelativeLayout rootView,
            TextView adBy,
            AVLoadingIndicatorView avi,
            ImageView callerImage,
            ImageView closeIcon,
            LinearLayout helpBg,
            LinearLayout idRecording,
            TemplateView idTemplate,
            LinearLayout middleView,
            TextView textView2,
            TextView titleText,
            TextView textView3,
            TextView textView4) {
        this.rootView = rootView;
        this.avi = avi;
        this.callerImage = callerImage;
        this.closeIcon = closeIcon;
        this.middleView = middleView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public static LoadingAdBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_record_options, null, false));
    }

    /**
     * Each lookup searches only this root's tree. The TemplateView is looked up under my_template,
     * the same id the drawer and recording bindings use for theirs.
     */
    public static LoadingAdBinding bind(View rootView) {
        return new LoadingAdBinding(
                (RelativeLayout) rootView,
                rootView.findViewById(R.id.adBy),
                rootView.findViewById(R.id.avi),
                rootView.findViewById(R.id.callerImage),
                rootView.findViewById(R.id.closeIcon),
                rootView.findViewById(R.id.helpBg),
                rootView.findViewById(R.id.idRecording),
                rootView.findViewById(R.id.my_template),
                rootView.findViewById(R.id.middleView),
                rootView.findViewById(R.id.textView2),
                rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.textView3),
                rootView.findViewById(R.id.textView4));
    }
}
