/*
 * Opens the Google Play subscriptions page in whatever app handles a VIEW intent for that https
 * address.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SubscriptionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
