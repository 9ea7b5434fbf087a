/*
 * Opens the saved files screen from the main activity once the right read permission is held, or
 * otherwise asks for it. The permission depends on the Android version: READ_MEDIA_AUDIO from
 * Android 13, READ_EXTERNAL_STORAGE before. When PremiumConfig.premiumEnabled is set, the screen
 * opens only for users stored as subscribed or when billing preferences are missing; others get
 * AdsManager.showAd with code 2.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.listeners.util.PremiumConfig;
import app.ads.AdsManager;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;
import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class SavedFilesClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SavedFilesClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        SharedPreferences preferences = mainActivity.billingPrefs;
        // with premium enabled, only a stored non-subscribed state shows the prompt
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                mainActivity.requestStoragePermission();
            } else if (!PremiumConfig.premiumEnabled) {
                mainActivity.startActivity(new Intent(mainActivity, ActivitySavedFiles.class));
            } else if (preferences == null || preferences.getBoolean("isOneSubscribed", false)) {
                mainActivity.startActivity(new Intent(mainActivity, ActivitySavedFiles.class));
            } else {
                AdsManager.showAd(mainActivity, 2, "");
            }
        } else if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            mainActivity.requestStoragePermission();
        } else if (!PremiumConfig.premiumEnabled) {
            mainActivity.startActivity(new Intent(mainActivity, ActivitySavedFiles.class));
        } else if (preferences == null || preferences.getBoolean("isOneSubscribed", false)) {
            mainActivity.startActivity(new Intent(mainActivity, ActivitySavedFiles.class));
        } else {
            AdsManager.showAd(mainActivity, 2, "");
        }
    }
}
