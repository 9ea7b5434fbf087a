/*
 * Callback given a result object. When the result's field a is 0, it logs success and, if the
 * activity's billingClient exists, calls the client's g method. That call gets a params object
 * whose field a is "subs", plus a new PurchaseListener bound to the activity. Any other value of a
 * does nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class PurchaseAcknowledgeListener implements c.a.a.a.b_2 {
    public final MainActivity activity;

    public PurchaseAcknowledgeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.a.a.a.g billingResult) {
        try {
            if (billingResult.a == 0) {
                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased successful");
                c.a.a.a.c_2 client = activity.billingClient;
                if (client != null) {
                    // re-query the active subscriptions
                    c.a.a.a.m.a_2 paramsBuilder = new c.a.a.a.m.a_2();
                    paramsBuilder.a = "subs";
                    client.g(paramsBuilder.a(), new PurchaseListener(activity));
                }
            }
        } catch (Exception e) {
            // Any exception here is only logged, and the activity's state is left as it was.
            Log.i("billingError", "initBillingClient: Error = " + e + ' ');
        }
    }
}
