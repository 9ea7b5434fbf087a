package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for a consent SDK internal call that has nothing to do here.
 */
public final class zzct {

    public static void a() {
    }
}
