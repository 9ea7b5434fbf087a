/*
 * Applies a purchase query result to the main activity; on an empty list it writes isOneSubscribed
 * as false to billing preferences, the key SavedFilesClickListener reads when premium is enabled.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

import java.util.List;

/**
 * Same reset behavior as PurchaseQueryResultListener. A non-empty list is handled; an empty one clears
 * every purchase flag.
 */
public final class PurchaseResetListener implements c.a.a.a.j {
    public final MainActivity activity;

    public PurchaseResetListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final c.a.a.a.g billingResult, final List list) {
        // A null list would fail here; a non-empty one returns early without touching stored
        // preferences or flags.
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
        activity.planThreePurchased = false;
        activity.planOnePurchased = false;
        activity.planTwoPurchased = false;
        activity.isPremiumUser = false;
        activity.planFourPurchased = false;
        // updatePremiumUi runs last so it sees every purchase flag already false.
        activity.updatePremiumUi();
    }
}
