/*
 * Applies the result of a purchase query to the main activity: any purchases found go to
 * handlePurchases, while an empty result revokes premium both in stored preferences and in the
 * activity's flags, then refreshes the premium UI.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

import java.util.List;

public final class PurchaseQueryResultListener implements c.a.a.a.j {
    public final MainActivity activity;

    public PurchaseQueryResultListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final c.a.a.a.g billingResult, final List list) {
        // list must not be null, since isEmpty is called on it directly.
        if (!list.isEmpty()) {
            activity.handlePurchases(list);
            return;
        }
        SharedPreferences sharedPreferences = activity.billingPrefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putBoolean = edit.putBoolean("isOneSubscribed", false);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
        // All five flags are cleared before updatePremiumUi so the refreshed screen sees no plan
        // as owned.
        activity.planThreePurchased = false;
        activity.planOnePurchased = false;
        activity.planTwoPurchased = false;
        activity.isPremiumUser = false;
        activity.planFourPurchased = false;
        activity.updatePremiumUi();
    }
}
