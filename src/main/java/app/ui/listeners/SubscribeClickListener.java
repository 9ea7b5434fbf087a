/*
 * Decides what a tap on the subscription offer does. An owned plan four ends with an Already
 * subscribed toast; an owned plan one or two goes to handleExistingPlan unless
 * skipExistingPlanCheck is set. Otherwise it needs billing support, a ready client and loaded
 * subscriptionDetails to call launchPurchase, and shows a toast for whichever check fails.
 * Exceptions are logged under billingError.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SubscribeClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        try {
            Context context;
            String str;
            if (activity.planFourPurchased) {
                context = activity.getApplicationContext();
                str = "Already subscribed";
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                return;
            }
            if (activity.planOnePurchased || activity.planTwoPurchased) {
                // A set skipExistingPlanCheck lets one click through; it is cleared just below, so
                // the next click with plan one or two goes back to handleExistingPlan.
                if (!activity.skipExistingPlanCheck) {
                    activity.handleExistingPlan();
                    return;
                }
            }
            activity.skipExistingPlanCheck = false;
            if (activity.isBillingSupported) {
                boolean ready = false;
                c.a.a.a.c_2 billingClient = activity.billingClient;
                // A client counts as ready only when it exists and its d() returns true;
                // otherwise, as with missing details, the server-down toast follows.
                if (billingClient != null && billingClient.d()) {
                    ready = true;
                }
                if (ready) {
                    c.a.a.a.h details = activity.subscriptionDetails;
                    if (details != null) {
                        activity.launchPurchase(details);
                        return;
                    }
                }
                context = activity.getApplicationContext();
                str = "Server down. Try again after sometime";
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                return;
            }
            context = activity.getApplicationContext();
            str = "Feature not supported. Please update your google playstore app";
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.i("billingError", "initBillingClient: Error = " + e + ' ');
        }
    }
}
