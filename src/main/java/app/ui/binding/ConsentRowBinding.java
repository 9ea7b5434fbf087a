package app.ui.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds one consent row. consentList and consentTextView are accepted but not stored.
 */
public final class ConsentRowBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton consentCircleButton;
    public final CheckBox consentCheckBox;
    public final TextView privacyTextview;

    /**
     * Argument order must match the caller; consentTextView and privacyTextview are both
     * TextViews.
     */
    public ConsentRowBinding(
            RelativeLayout rootView,
            AppCompatButton consentCircleButton,
            CheckBox consentCheckBox,
            LinearLayout consentList,
            TextView consentTextView,
            TextView privacyTextview) {
        this.rootView = rootView;
        this.consentCircleButton = consentCircleButton;
        this.consentCheckBox = consentCheckBox;
        this.privacyTextview = privacyTextview;
    }
}
