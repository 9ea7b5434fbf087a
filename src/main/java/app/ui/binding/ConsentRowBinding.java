/*
 * Wraps the activity_user_consent layout in an object with typed fields for its root and a few
 * named children. inflate builds the view tree with no parent and passes its root to bind, which
 * looks each child up by id and hands them to the constructor. Unlike PremiumBinding.bind, nothing
 * here checks for absent views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ralbedex.apps.girl.voice.changer.R;

public final class ConsentRowBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton consentCircleButton;
    public final CheckBox consentCheckBox;
    public final TextView privacyTextview;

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

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
     * caller must add it to a window or container.
     */
    public static ConsentRowBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_user_consent, null, false));
    }

    /**
     * Casting the root throws ClassCastException for any root that is not a RelativeLayout;
     * findViewById returns null for an absent id, so a field can end up null.
     */
    public static ConsentRowBinding bind(View rootView) {
        return new ConsentRowBinding(
                (RelativeLayout) rootView,
                rootView.findViewById(R.id.consentCircleButton),
                rootView.findViewById(R.id.consentCheckBox),
                rootView.findViewById(R.id.consentList),
                rootView.findViewById(R.id.consentTextView),
                rootView.findViewById(R.id.privacyTextview));
    }
}
