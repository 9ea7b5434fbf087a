package c.c.b.b.a;

import android.content.Context;

import c.c.b.b.a.a0.b_2;
import c.c.b.b.a.a0.c_2;

/**
 * Stand-in for the ad SDK's initializer: there is nothing to set up, so it reports completion at
 * once.
 */
public final class AdsInitializer {
    public static boolean initialized;

    public static void initialize(Context context, c_2 listener) {
        initialized = true;
        listener.a(new b_2());
    }
}
