/*
 * Collapses the premium layout's scroll view in the main activity on click, using GONE so it also
 * gives up its layout space; repeat clicks change nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class HideViewClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideViewClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.premiumLayout.scrollView.setVisibility(View.GONE);
    }
}
