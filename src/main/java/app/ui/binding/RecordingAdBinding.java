package app.ui.binding;

import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds views of the recording screen with an ad. Only seven of thirteen constructor arguments are
 * kept; adBy, helpBg, idRecording, idTemplate, textView3 and textView4 are discarded.
 */
public final class RecordingAdBinding {
    public final RelativeLayout rootView;
    public final AVLoadingIndicatorView avi;
    public final ImageView callerImage;
    public final ImageView closeIcon;
    public final Chronometer counter;
    public final LinearLayout middleView;
    public final TextView titleTextView;

    /**
     * Several TextView and LinearLayout parameters sit side by side, so argument order is the only
     * thing tying each view to its field.
     */
    public RecordingAdBinding(
            RelativeLayout rootView,
            TextView adBy,
            AVLoadingIndicatorView avi,
            ImageView callerImage,
            ImageView closeIcon,
            LinearLayout helpBg,
            LinearLayout idRecording,
            Chronometer counter,
            TemplateView idTemplate,
            LinearLayout middleView,
            TextView textView3,
            TextView textView4,
            TextView titleTextView) {
        this.rootView = rootView;
        this.avi = avi;
        this.callerImage = callerImage;
        this.closeIcon = closeIcon;
        this.counter = counter;
        this.middleView = middleView;
        this.titleTextView = titleTextView;
    }
}
