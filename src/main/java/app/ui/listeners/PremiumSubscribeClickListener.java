/*
 * Handles the premium button in MainActivity by trying a set of checks in order. It shows "Already
 * subscribed" for premium users and hands off to handleExistingPlan when plan one or plan three is
 * owned and the skip flag is off. Otherwise it clears that skip flag, requires billing support, a
 * client whose d() returns true, and loaded premium details, and only then launches the purchase.
 * Each failed check shows its own toast.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class PremiumSubscribeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PremiumSubscribeClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        try {
            if (mainActivity.isPremiumUser) {
                Toast.makeText(mainActivity.getApplicationContext(), "Already subscribed", Toast.LENGTH_SHORT).show();
            } else if ((mainActivity.planOnePurchased || mainActivity.planThreePurchased) && !mainActivity.skipExistingPlanCheck) {
                mainActivity.handleExistingPlan();
            } else {
                // The flag is cleared on every pass through this branch, so one skip covers at
                // most one click.
                mainActivity.skipExistingPlanCheck = false;
                if (!mainActivity.isBillingSupported) {
                    Toast.makeText(mainActivity.getApplicationContext(), "Feature not supported. Please update your google playstore app", Toast.LENGTH_SHORT).show();
                    return;
                }
                c.a.a.a.c_2 billingClient = mainActivity.billingClient;
                boolean isSubscriptionSupported = billingClient != null && billingClient.d();
                // A null client and missing product details show the same toast.
                if (!isSubscriptionSupported || mainActivity.premiumDetails == null) {
                    Toast.makeText(mainActivity.getApplicationContext(), "Server down. Try again after sometime", Toast.LENGTH_SHORT).show();
                } else {
                    c.a.a.a.h productDetails = mainActivity.premiumDetails;
                    if (productDetails != null) {
                        mainActivity.launchPurchase(productDetails);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from these steps is logged under "billingError" and the click does
            // nothing more.
            Log.i("billingError", "initBillingClient: Error = " + e + ' ');
        }
    }
}
