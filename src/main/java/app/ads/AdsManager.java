package app.ads;

import android.app.Activity;
import android.content.Intent;

import c.c.b.b.a.BannerView;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;
import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;

/**
 * Holds a screen's banner and opens the screen that an ad gate leads to: 2 is the saved files, 4
 * the voice changer, any other screen opens nothing.
 */
public class AdsManager {
    public BannerView adView;

    public AdsManager(BannerView adView) {
        this.adView = adView;
    }

    /**
     * Only screens 2 and 4 start an activity. The extra is never read, and any other screen value
     * returns without doing anything.
     */
    public static void showAd(Activity activity, int screen, String extra) {
        if (screen == 2) {
            activity.startActivity(new Intent(activity, ActivitySavedFiles.class));
        } else if (screen == 4) {
            activity.startActivity(new Intent(activity, ActivityGirlVoiceChanger.class));
        }
    }
}
