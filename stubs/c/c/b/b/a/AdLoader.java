package c.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.b.a.e0.b_2;

/**
 * Stand-in for the ad SDK's ad loader: a load hands a new native ad to the native listener, then
 * tells the ad listener it loaded, both on the main looper.
 */
public class AdLoader {
    private final b_2.c_2 nativeListener;
    private final c_2 adListener;

    public AdLoader(Context context, b_2.c_2 nativeListener, c_2 adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                nativeListener.a(new b_2());
                adListener.d();
            }
        });
    }
}
