/*
 * Starts the ads initializer with a no-op listener once the consent form is dismissed; formError
 * is ignored, so this runs with or without an error.
 */
package app.ui.listeners;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

/**
 * Once consent is settled, initialises the ads.
 */
public final class ConsentDismissListener implements c.c.b.d.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(String formError) {
        c.c.b.b.a.AdsInitializer.initialize(activity, NoOpAdListener.INSTANCE);
    }
}
