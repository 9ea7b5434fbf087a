/*
 * Decides what a tap on the premium offer does, checking in order: an existing premium state,
 * billing support, then a ready client with loaded product details. Only when all pass does it
 * call launchPurchase; each failed check ends in a short toast instead. Any exception is logged
 * under billingError rather than thrown.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class PremiumCheckClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PremiumCheckClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        try {
            Context context;
            String str;
            if (activity.isPremiumUser) {
                context = activity.getApplicationContext();
                str = "Already subscribed";
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                return;
            }
            if (activity.isBillingSupported) {
                boolean ready = true;
                c.a.a.a.c_2 billingClient = activity.billingClient;
                // A missing client or one whose d() returns false counts as not ready, and leads
                // to the same server-down message as missing details.
                if (billingClient == null || !billingClient.d()) {
                    ready = false;
                }
                if (ready) {
                    c.a.a.a.h details = activity.premiumDetails;
                    if (details != null) {
                        activity.launchPurchase(details);
                        return;
                    }
                }
                context = activity.getApplicationContext();
                str = "Server down. Try again after sometime";
            } else {
                context = activity.getApplicationContext();
                str = "Feature not supported. Please update your google playstore app";
            }
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.i("billingError", "initBillingClient: Error = " + e + ' ');
        }
    }
}
