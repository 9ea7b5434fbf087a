/*
 * Drives consent, splash and the main screen under Robolectric, advancing the main looper's clock
 * by hand so that delays, drawer slides and background loads finish within a test. Each test
 * builds fresh activities, and intents popped from the shadow show which screen would open next.
 * Preferences are read directly to check what the screens remember, such as the consent flag and
 * the rate-us flag. waitFor covers work that finishes off the main thread, such as the splash
 * image and the privacy text.
 */
package com.ralbedex.apps.girl.voice.changer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.ralbedex.apps.girl.voice.changer.oldgirlvoicechanger.ActivityGirlVoiceChanger;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consent, splash and the main screen as a new user runs them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentSplashMainTest {
    private static final String PKG = "com.ralbedex.apps.girl.voice.changer";

    @Test
    public void consentNeedsTheBoxThenRemembersItAndOpensSplash() {
        SharedPreferences prefs = prefs("VoiceChangerApp");
        ActivityUserConsent consent = Robolectric.setupActivity(ActivityUserConsent.class);
        consent.binding.consentCircleButton.performClick();
        // With the box unticked the button only shows a toast: nothing starts, the screen stays
        // open and no flag is written.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(consent).getNextStartedActivity());
        assertFalse(consent.isFinishing());
        assertFalse(prefs.contains("firstTimeInside"));

        consent.binding.privacyTextview.performClick();
        assertTrue(consent.binding.consentCheckBox.isChecked());
        consent.binding.consentCircleButton.performClick();
        // The default passed is true, so reading false proves that the flag was written rather
        // than merely absent.
        assertFalse(prefs.getBoolean("firstTimeInside", true));
        assertEquals(ActivitySplash.class.getName(), started(consent));
        assertTrue(consent.isFinishing());

        // A second launch sees the stored flag and goes straight to the splash without any tap.
        ActivityUserConsent second = Robolectric.setupActivity(ActivityUserConsent.class);
        assertEquals(ActivitySplash.class.getName(), started(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void splashShowsImageThenOpensMainAfterDelay() {
        ActivityController<ActivitySplash> c = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash splash = c.get();
        waitFor(() -> splash.splashImage.getDrawable() != null);
        // 2000 ms in, the screen is paused and resumed before the rest of the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4700));
        // The asserts fix the hand-off at between 4700 and 4800 ms after the resume, at 6700 to
        // 6800 ms in total, so no hand-off happened when the first timer would have fired.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // Another ten seconds bring no second start, so the hand-off fires once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashBackPressCancelsHandOff() {
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        // Back before the delay ends stops the start entirely, even after ten more seconds.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainScreenOpensDrawerAndEachScreen() {
        // Granting both permissions up front means the icons open screens instead of the
        // permission dialog.
        grant("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.binding.drawerIcon.performClick();
        settleDrawer(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        main.binding.photoIcon.performClick();
        assertEquals(ActivityRecording.class.getName(), started(main));
        main.binding.bulbIcon.performClick();
        assertEquals(ActivityGirlVoiceChanger.class.getName(), started(main));
        main.binding.settingIcon.performClick();
        assertEquals(ActivitySavedFiles.class.getName(), started(main));

        // The subscribed flag changes neither target: each icon still opens the same screen.
        main.billingPrefs.edit().putBoolean("isOneSubscribed", true).apply();
        main.binding.bulbIcon.performClick();
        assertEquals(ActivityGirlVoiceChanger.class.getName(), started(main));
        main.binding.settingIcon.performClick();
        assertEquals(ActivitySavedFiles.class.getName(), started(main));
    }

    @Test
    public void mainScreenAsksForMissingPermissions() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.binding.photoIcon.performClick();
        assertTrue(main.permissionDialog.isShowing());
        // Cancel closes the dialog without any permission request.
        main.permissionDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(main.permissionDialog.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());

        main.binding.bulbIcon.performClick();
        main.permissionDialog.findViewById(R.id.btnAllow).performClick();
        assertFalse(main.permissionDialog.isShowing());
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // With nothing granted, Allow asks for both permissions at once under recordRequestCode.
        assertArrayEquals(new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO"},
                request.requestedPermissions);
        assertEquals(main.recordRequestCode, request.requestCode);

        // With only recording granted the dialog asks for the audio-read permission alone, under
        // storageRequestCode.
        grant("android.permission.RECORD_AUDIO");
        main.binding.photoIcon.performClick();
        String message = ((TextView) main.permissionDialog.findViewById(R.id.permissionMessage)).getText().toString();
        main.permissionDialog.findViewById(R.id.btnAllow).performClick();
        request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.READ_MEDIA_AUDIO"));
        assertEquals(main.storageRequestCode, request.requestCode);
        main.binding.settingIcon.performClick();
        assertTrue(main.permissionDialog.isShowing());
        // The settings icon shows the same message as the photo icon when the same permission is
        // missing.
        assertEquals(message, ((TextView) main.permissionDialog.findViewById(R.id.permissionMessage)).getText().toString());
        // Drains every started intent; none may name a component, so no app screen opened while
        // permissions were missing.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void privacyDialogShowsPolicyAsHtmlFromDrawerAndPremiumPanel() {
        // The privacy dialog must behave the same whether it is opened from the drawer credits
        // item or from the premium panel.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.binding.layoutCredits.performClick();
        checkPrivacyDialog(main);

        main.binding.premiumIcon.performClick();
        main.binding.premiumLayout.privacyPremium.performClick();
        checkPrivacyDialog(main);
    }

    @Test
    public void rateItemOpensStoreOnlyWithNetwork() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.binding.closedDrawer.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + PKG, intent.getDataString());
        // With activity checking on, the store intent has no handler; the click must end with no
        // started activity and no crash.
        shadowOf(main.getApplication()).checkActivities(true);
        main.binding.closedDrawer.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // With no active network the item shows a toast and starts nothing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.binding.closedDrawer.performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backClosesDrawerThenRatesOnceThenAsksToExit() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences rate = main.ratePreferences;
        main.binding.drawerIcon.performClick();
        settleDrawer(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the open drawer; no rate dialog is made yet.
        main.onBackPressed();
        settleDrawer(main);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(main.rateDialog);

        // Zero stars leave the label "No thanks": tapping it sets rateUsClicked, closes the dialog
        // and opens nothing.
        TextView action = rateAction(main, 0);
        assertEquals("No thanks", action.getText().toString());
        action.performClick();
        assertTrue(rate.getBoolean("rateUsClicked", false));
        assertFalse(main.rateDialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        rate.edit().clear().apply();
        // Five stars relabel the action "Submit" and open the store page on the web.
        action = rateAction(main, 5);
        assertEquals("Submit", action.getText().toString());
        action.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, intent.getDataString());
        assertTrue(rate.getBoolean("rateUsClicked", false));
        assertFalse(main.rateDialog.isShowing());

        rate.edit().clear().apply();
        // Four stars open a mailto intent instead of the store.
        rateAction(main, 4).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertTrue(rate.getBoolean("rateUsClicked", false));
        assertFalse(main.rateDialog.isShowing());
        rate.edit().clear().apply();
        shadowOf(main.getApplication()).checkActivities(true);
        // Three stars with activity checking on: the mail intent cannot resolve, so nothing
        // starts, yet the dialog still closes.
        rateAction(main, 3).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.rateDialog.isShowing());

        Dialog rateDialog = main.rateDialog;
        // rateUsClicked stays set after the three-star case, so back now asks to exit and leaves
        // the same rate dialog in place.
        main.onBackPressed();
        assertEquals(rateDialog, main.rateDialog);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the activity open; the positive one finishes it.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /**
     * Each call presses back, which opens the rate dialog only because the caller has just cleared
     * rateUsClicked.
     */
    private static TextView rateAction(MainActivity main, int stars) {
        main.onBackPressed();
        assertTrue(main.rateDialog.isShowing());
        TextView action = main.rateDialog.findViewById(R.id.rateAction);
        assertEquals("No thanks", action.getText().toString());
        // Stars are set only when positive, so 0 keeps the untouched dialog and its "No thanks"
        // label.
        if (stars > 0) {
            ((MaterialRatingBar) main.rateDialog.findViewById(R.id.rateStars)).setRating(stars);
        }
        return action;
    }

    private static void checkPrivacyDialog(MainActivity main) {
        AlertDialog dialog = main.privacyDialog;
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.privacyData);
        // The text starts empty and fills in asynchronously, so the test waits before checking it.
        assertEquals("", text.getText().toString());
        waitFor(() -> text.getText().length() > 0);
        String shown = text.getText().toString();
        // Starting with the title and containing no '<' shows the HTML was rendered rather than
        // shown as source; it must hold exactly one link.
        assertTrue(shown, shown.startsWith("Privacy policy") && !shown.contains("<"));
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, shown.length(), URLSpan.class).length);
        dialog.findViewById(R.id.privacyButton).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Robolectric draws no frames, so the drawer's slide is run to its end as a frame would. */
    private static void settleDrawer(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the drawer's settling, and the idle after it runs the callbacks
        // that follow.
        main.binding.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds, so
        // posts from background threads are picked up; the final assert fails if the condition
        // never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
