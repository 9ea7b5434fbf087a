/*
 * Recolors MainActivity's premium plan cards to match its four plan flags. A purchased plan's
 * heading and price text get a dimmed color, and an unpurchased one gets the default color. The
 * third plan has only a heading to recolor. The premium text's visibility is set from the same
 * flags. It changes views, so it must run on the UI thread, and it reads the flags at the moment
 * it runs.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.MainActivity;
import com.ralbedex.apps.girl.voice.changer.R;

public final class MainPremiumColorUpdater implements Runnable {
    public final MainActivity activity;

    public MainPremiumColorUpdater(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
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
        // Plan three's card has no price text here, so only its heading changes.
        if (activity.planThreePurchased) {
            activity.binding.premiumLayout.month3MainHead.setTextColor(activity.getResources().getColor(R.color.premium_subheading));
        } else {
            activity.binding.premiumLayout.month3MainHead.setTextColor(activity.getResources().getColor(R.color.black));
        }
        // The yearly card uses a light palette instead: premium_whitedull when bought, white
        // otherwise.
        if (activity.planFourPurchased) {
            activity.binding.premiumLayout.yearlyMainHead.setTextColor(activity.getResources().getColor(R.color.premium_whitedull));
            activity.binding.premiumLayout.yearPriceText.setTextColor(activity.getResources().getColor(R.color.premium_whitedull));
        } else {
            activity.binding.premiumLayout.yearlyMainHead.setTextColor(activity.getResources().getColor(R.color.white));
            activity.binding.premiumLayout.yearPriceText.setTextColor(activity.getResources().getColor(R.color.white));
        }
        // The premium text stays visible only when plans one, two and four are all unpurchased.
        // Plan three plays no part, so a user who bought only plan three still sees it.
        if (!activity.planOnePurchased && !activity.planTwoPurchased && !activity.planFourPurchased) {
            activity.binding.premiumLayout.premiumText.setVisibility(View.VISIBLE);
        } else {
            activity.binding.premiumLayout.premiumText.setVisibility(View.GONE);
        }
    }
}
