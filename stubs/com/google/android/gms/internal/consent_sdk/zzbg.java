package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import c.c.b.d.OnConsentFormDismissedListener;

/**
 * Stand-in for the consent SDK's form-loaded callback; it hands the dismissed listener on.
 */
public final class zzbg {
    public final Activity activity;
    public final OnConsentFormDismissedListener listener;

    public zzbg(Activity activity, OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
