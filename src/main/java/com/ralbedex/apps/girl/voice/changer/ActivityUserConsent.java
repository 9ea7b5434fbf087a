/*
 * First screen of the flow. It forces light mode and reads the "firstTimeInside" flag from private
 * preferences, where MODE_PRIVATE is 0. If the flag is missing or true, the consent layout is
 * shown and its privacy text and next button get ConsentCheckListener and ConsentNextListener.
 * Otherwise the app goes straight to ActivitySplash and this activity finishes. The flag is only
 * read here, never written.
 */
package com.ralbedex.apps.girl.voice.changer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.listeners.ConsentCheckListener;
import app.ui.listeners.ConsentNextListener;
import app.ui.binding.ConsentRowBinding;

public final class ActivityUserConsent extends AppCompatActivity {

  public SharedPreferences preferences;
  public ConsentRowBinding binding;
  public static final int DEFAULT_FLAGS = 0;

  @Override
  public void onCreate(
      Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The app always uses the light theme.
    AppCompatDelegate
        .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    this.binding = ConsentRowBinding
        .inflate(
            getLayoutInflater());
    setContentView(this.binding.rootView);

    /*
     * Fetching the preferences from the device.
     */
    SharedPreferences sharedPreferences = getSharedPreferences(
        "VoiceChangerApp",
        DEFAULT_FLAGS);
    this.preferences = sharedPreferences;

    // The default of true means a fresh install, with no stored flag, sees the consent screen.
    if (this.preferences
        .getBoolean("firstTimeInside", true)) {
      /*
       * First launch: wire up the consent controls.
       */
      this.binding.privacyTextview
          .setOnClickListener(new ConsentCheckListener(this));

      /*
       * Registering the event listeners for the button in typical android fashion.
       */
      this.binding.consentCircleButton
          .setOnClickListener(new ConsentNextListener(this));
    } else {
      startActivity(
          new Intent(this, ActivitySplash.class));
      // Finishing removes this activity from the back stack, so back from the splash does not
      // return here.
      finish();
    }

  }

}
