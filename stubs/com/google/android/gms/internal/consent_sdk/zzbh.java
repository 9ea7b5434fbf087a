package com.google.android.gms.internal.consent_sdk;

import c.c.b.d.OnConsentFormDismissedListener;

/**
 * Stand-in for the consent SDK's form-failed callback; it hands the dismissed listener on.
 */
public final class zzbh {
    public final OnConsentFormDismissedListener listener;

    public zzbh(OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }
}
