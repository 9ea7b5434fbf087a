/*
 * Handles purchase-update results for MainActivity. Only a response code of 0 is acted on. A
 * non-empty list goes to handlePurchases. An empty list sets "isOneSubscribed" to false in the
 * activity's billing preferences, clears every premium and plan flag, and refreshes the premium
 * UI.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

import java.util.List;

public final class PurchaseListener implements c.a.a.a.j {
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.a.a.a.g newBillingResult, List purchaseList) {
        // Any other response code leaves the stored and in-memory state unchanged.
        if (newBillingResult.a == 0) {
            if (!purchaseList.isEmpty()) {
                Log.i("billingError", "initBillingClient: Acknowledge Purchased Items =Error 333 = " + purchaseList.size());
                activity.handlePurchases(purchaseList);
                return;
            }
            // Each step is null-checked, so missing preferences or editors skip the write but the
            // flags below are still cleared.
            SharedPreferences sharedPreferences = activity.billingPrefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    SharedPreferences.Editor editor = edit.putBoolean("isOneSubscribed", false);
                    if (editor != null) {
                        // apply() writes in the background; the in-memory flags below are cleared
                        // right away either way.
                        editor.apply();
                    }
                }
            }
            activity.planFourPurchased = false;
            activity.planOnePurchased = false;
            activity.isPremiumUser = false;
            activity.planTwoPurchased = false;
            activity.planThreePurchased = false;
            // Called after all five flags are false, so the UI shows the non-premium state.
            activity.updatePremiumUi();
        }
    }
}
