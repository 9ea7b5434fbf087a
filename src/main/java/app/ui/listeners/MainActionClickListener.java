/*
 * Forwards every click on the attached view to the activity's handleMainAction.
 */
package app.ui.listeners;

import android.view.View;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleMainAction();
    }
}
