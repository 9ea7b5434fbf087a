package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import c.c.b.d.c_2;

/**
 * Stand-in for the consent SDK's entry point: b() gives the consent information, c() the form
 * loader.
 */
public final class zzc {
    private static final zzc INSTANCE = new zzc();
    private final c_2 information = new c_2();

    public static zzc a(Context context) {
        return INSTANCE;
    }

    public c_2 b() {
        return information;
    }

    public zzbq c() {
        return new zzbq();
    }
}
