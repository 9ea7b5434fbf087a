/*
 * Makes a tap on the privacy label flip the consent check box, so the label acts as a second
 * target for the same box.
 */
package app.ui.listeners;

import android.view.View;

import com.ralbedex.apps.girl.voice.changer.ActivityUserConsent;

/**
 * Tapping the privacy label toggles the consent box.
 */
public final class ConsentCheckListener implements View.OnClickListener {
    public final ActivityUserConsent activity;

    public ConsentCheckListener(ActivityUserConsent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.consentCheckBox.toggle();
    }
}
