/*
 * Recolors EffectsActivity's premium plan cards from that activity's four plan flags, with the
 * same color rules as the main screen. A purchased plan's heading and price text are dimmed, and
 * an unpurchased one uses the default color. The yearly card uses its own light palette. When any
 * of plans one, two or four is bought, it also destroys the activity's ad view and hides the
 * premium text. It changes views, so it must run on the UI thread.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.EffectsActivity;
import com.ralbedex.apps.girl.voice.changer.R;

public class PremiumTextColorUpdater implements Runnable {
    public final EffectsActivity activity;

    public PremiumTextColorUpdater(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("billingError", "initBillingClient: Update Premium 222 ");
        // Plans one and two use premium_subheading when bought and black otherwise.
        if (activity.planOnePurchased) {
            activity.binding.premiumLayout.weeklyMainHead.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
            activity.binding.premiumLayout.weekPriceText.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
        } else {
            activity.binding.premiumLayout.weeklyMainHead.setTextColor(activity.getResources().getColor(R.color.black));
            activity.binding.premiumLayout.weekPriceText.setTextColor(activity.getResources().getColor(R.color.black));
        }
        if (activity.planTwoPurchased) {
            activity.binding.premiumLayout.month1MainHead.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
            activity.binding.premiumLayout.monthPriceText.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
        } else {
            activity.binding.premiumLayout.month1MainHead.setTextColor(activity.getResources().getColor(R.color.black));
            activity.binding.premiumLayout.monthPriceText.setTextColor(activity.getResources().getColor(R.color.black));
        }
        // Plan three has only a heading to recolor on this layout.
        if (activity.planThreePurchased) {
            activity.binding.premiumLayout.month3MainHead.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
        } else {
            activity.binding.premiumLayout.month3MainHead.setTextColor(activity.getResources().getColor(R.color.black));
        }
        // The yearly card switches between premium_whitedull when bought and white otherwise.
        if (activity.planFourPurchased) {
            activity.binding.premiumLayout.yearlyMainHead.setTextColor(activity.getResources().getColor(R.color.premium_whitedull));
            activity.binding.premiumLayout.yearPriceText.setTextColor(activity.getResources().getColor(R.color.premium_whitedull));
        } else {
            activity.binding.premiumLayout.yearlyMainHead.setTextColor(activity.getResources().getColor(R.color.white));
            activity.binding.premiumLayout.yearPriceText.setTextColor(activity.getResources().getColor(R.color.white));
        }
        // Visibility depends only on plans one, two and four. With only plan three bought, the
        // premium text stays visible and the ad is kept.
        if (!activity.planOnePurchased && !activity.planTwoPurchased && !activity.planFourPurchased) {
            activity.binding.premiumLayout.premiumText.setVisibility(View.VISIBLE);
        } else {
            // adHolder and its adView must be set by the time this runs, since neither is
            // null-checked.
            activity.adHolder.adView.destroy();
            activity.binding.premiumLayout.premiumText.setVisibility(View.GONE);
        }
    }
}
