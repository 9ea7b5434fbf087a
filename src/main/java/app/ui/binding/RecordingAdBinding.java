/*
 * Wraps the activity_recording layout, rooted at a RelativeLayout, in an object exposing a loading
 * indicator, two images, a Chronometer, a container and a title text view. inflate creates the
 * view tree without a parent and passes its root to bind, which finds each child by id and passes
 * it positionally to the constructor. No lookup is checked, so an absent id leaves a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.wang.avi.AVLoadingIndicatorView;

import com.ralbedex.apps.girl.voice.changer.R;

public final class RecordingAdBinding {
    public final RelativeLayout rootView;
    public final AVLoadingIndicatorView avi;
    public final ImageView callerImage;
    public final ImageView closeIcon;
    /**
     * A Chronometer counts from its base time once started. This binding only holds the reference,
     * so setting the base and starting or stopping it is up to the caller.
     */
    public final Chronometer counter;
    public final LinearLayout middleView;
    public final TextView titleTextView;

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

    /**
     * The root comes back detached, because no parent is given and attachToRoot is false.
     */
    public static RecordingAdBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_recording, null, false));
    }

    /**
     * Casting the root to RelativeLayout is the only explicit check. Each child lookup is cast to
     * its parameter type, so a view of another class under that id throws ClassCastException,
     * while an absent id passes null through.
     */
    public static RecordingAdBinding bind(View rootView) {
        return new RecordingAdBinding(
                (RelativeLayout) rootView,
                rootView.findViewById(R.id.adBy),
                rootView.findViewById(R.id.avi),
                rootView.findViewById(R.id.callerImage),
                rootView.findViewById(R.id.closeIcon),
                rootView.findViewById(R.id.helpBg),
                rootView.findViewById(R.id.idRecording),
                rootView.findViewById(R.id.counter),
                rootView.findViewById(R.id.my_template),
                rootView.findViewById(R.id.middleView),
                rootView.findViewById(R.id.textView3),
                rootView.findViewById(R.id.textView4),
                rootView.findViewById(R.id.titleTextView));
    }
}
