/*
 * Handles the consent-information callback for MainActivity by creating a ConsentDismissListener.
 * If the consent check returns true, it calls that listener at once with null and stops. Otherwise
 * it has the form loader load a form whose two callbacks both wrap that same listener.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class ConsentInfoListener implements c.c.b.d.c_2.b_2 {
    public final MainActivity activity;

    public ConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        Log.i("gdprMesg", "onCreate: Message = Consent MainActivity 1 ");
        ConsentDismissListener dismissListener = new ConsentDismissListener(activity);
        if (zzc.a(activity).b().a()) {
            // The return skips the form load, so the dismiss listener is reached at most once from
            // this method.
            dismissListener.a(null);
            return;
        }
        zzbq formLoader = zzc.a(activity).c();
        zzct.a();
        formLoader.b(new zzbg(activity, dismissListener), new zzbh(dismissListener));
    }
}
