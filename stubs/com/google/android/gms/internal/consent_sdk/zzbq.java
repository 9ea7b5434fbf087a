package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the consent SDK's form loader. There is no form to show, so loading reports the form
 * as dismissed through the success callback.
 */
public final class zzbq {

    public void b(zzbg onLoaded, zzbh onFailed) {
        onLoaded.listener.a(null);
    }
}
