/*
 * Handles a result and a purchase list for MainActivity. When the result's field a is 0, a
 * non-empty list is passed to handlePurchases. An empty list clears the stored isOneSubscribed
 * flag, resets isPremiumUser and the four plan flags, and refreshes the premium UI. Any other
 * value of a leaves everything unchanged.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

import java.util.List;

public final class PurchaseUpdateListener implements c.a.a.a.j {
    public final MainActivity activity;

    public PurchaseUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.a.a.a.g billingResult, List purchaseList) {
        if (billingResult.a == 0) {
            // purchaseList must be non-null here, since isEmpty is called on it directly.
            if (!purchaseList.isEmpty()) {
                Log.i("billingError", "initBillingClient: Purchased Items =Error 333 = " + purchaseList.size());
                activity.handlePurchases(purchaseList);
            } else {
                // nothing purchased: clear the stored subscription state
                SharedPreferences preferences = activity.billingPrefs;
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = editor.putBoolean("isOneSubscribed", false);
                        if (updatedEditor != null) {
                            // apply writes the preference asynchronously. RecordClickListener
                            // reads this same key to decide whether to show an ad.
                            updatedEditor.apply();
                        }
                    }
                }
                activity.isPremiumUser = false;
                activity.planOnePurchased = false;
                activity.planTwoPurchased = false;
                activity.planThreePurchased = false;
                activity.planFourPurchased = false;
                // The flags are cleared first, so updatePremiumUi sees the non-premium state.
                activity.updatePremiumUi();
            }
        }
    }
}
