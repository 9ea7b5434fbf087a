/*
 * Gates the consent screen's next button: while the box is unchecked it stops with a toast,
 * otherwise it stores firstTimeInside as false and moves on to the splash screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralbedex.apps.girl.voice.changer.ActivitySplash;
import com.ralbedex.apps.girl.voice.changer.ActivityUserConsent;

/**
 * Continues past the consent screen once the box is checked and remembers that it was accepted.
 */
public final class ConsentNextListener implements View.OnClickListener {
    public final ActivityUserConsent activity;

    public ConsentNextListener(ActivityUserConsent activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.binding.consentCheckBox.isChecked()) {
            Toast.makeText(activity, "Please accept the privacy policy to continue", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.preferences.edit().putBoolean("firstTimeInside", false).apply();
        activity.startActivity(new Intent(activity, ActivitySplash.class));
        // Finishing removes the consent screen from the back stack, so back from the splash cannot
        // return to it.
        activity.finish();
    }
}
