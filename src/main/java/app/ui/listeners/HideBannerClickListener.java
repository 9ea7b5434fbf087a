/*
 * Hides the scroll view inside the main activity's premium layout when the bound view is clicked;
 * clicking again leaves it hidden, as GONE is set each time.
 */
package app.ui.listeners;

import android.view.View;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class HideBannerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideBannerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.premiumLayout.scrollView.setVisibility(View.GONE);
    }
}
