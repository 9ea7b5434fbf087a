package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing client. No store is reached: it connects at once, knows every product
 * asked for, answers each purchase as cancelled by the user, and owns only what a test puts in
 * OWNED.
 */
public class c_2 {
    public static final List<Purchase> OWNED = new ArrayList<>();

    private final j purchasesUpdatedListener;
    private boolean ready;

    public interface ConnectionListener {
        void onConnected(g result);
    }

    public interface DetailsListener {
        void onDetails(g result, List<h> details);
    }

    /**
     * The context is ignored; the real client uses it to reach the store service.
     */
    public c_2(Context context, j purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public void connect(ConnectionListener listener) {
        ready = true;
        listener.onConnected(new g(0));
    }

    public boolean d() {
        return ready;
    }

    public void queryProductDetails(String productType, List<String> ids, DetailsListener listener) {
        List<h> details = new ArrayList<>();
        for (String id : ids) {
            details.add(new h(id, productType));
        }
        listener.onDetails(new g(0), details);
    }

    public void g(m params, j listener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : OWNED) {
            if (purchase.productType.equals(params.a)) {
                owned.add(purchase);
            }
        }
        listener.a(new g(0), owned);
    }

    public g launchPurchase(Activity activity, h details) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.a(new g(1), Collections.emptyList());
            }
        });
        // Reports OK though no purchase screen opens, unlike the real client.
        return new g(0);
    }

    public void acknowledge(String token, b_2 listener) {
        for (Purchase purchase : OWNED) {
            if (purchase.token.equals(token)) {
                purchase.acknowledged = true;
            }
        }
        listener.a(new g(0));
    }
}
