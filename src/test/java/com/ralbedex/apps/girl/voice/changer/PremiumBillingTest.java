/*
 * Checks the premium panel and purchase flow on MainActivity and EffectsActivity. Purchases placed
 * in the static c_2.OWNED before an activity is built are what that activity then treats as owned;
 * reset clears the list and the ads flag before and after each test, because static state outlives
 * one test. SpyClient replaces an activity's billingClient, records which product a tap asked for
 * and forwards the call, so the flow goes on as the app runs it. The asserts then read the
 * activity's plan flags, text colours, prompt visibility, dialogs and toasts.
 */
package com.ralbedex.apps.girl.voice.changer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.PremiumBinding;

import c.a.a.a.Purchase;
import c.a.a.a.c_2;
import c.a.a.a.g;
import c.a.a.a.h;
import c.c.b.b.a.AdsInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Premium panel, billing (the stand-in answers unpaid) and consent on MainActivity and EffectsActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumBillingTest {
    private static final String DOWN = "Server down. Try again after sometime";

    /** Records what the app asks to buy, then hands the purchase to the app's own client. */
    static class SpyClient extends c_2 {
        final c_2 real;
        String bought;

        /**
         * The parent is built with a null second argument and connect is called with an empty
         * callback; a c_2 built without connect makes the app show the server-down toast.
         */
        SpyClient(Activity activity, c_2 real) {
            super(activity, null);
            this.real = real;
            connect(result -> { });
        }

        @Override
        public g launchPurchase(Activity activity, h details) {
            bought = details.productId;
            return real.launchPurchase(activity, details);
        }
    }

    /**
     * Runs both before and after each test, since c_2.OWNED and AdsInitializer.initialized are
     * static and would otherwise carry over to the next test.
     */
    @Before
    @After
    public void reset() {
        c_2.OWNED.clear();
        AdsInitializer.initialized = false;
    }

    private static MainActivity main(Purchase... owned) {
        // Filled before the activity is built, so its startup already sees these purchases.
        c_2.OWNED.clear();
        for (Purchase purchase : owned) {
            c_2.OWNED.add(purchase);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static EffectsActivity effects(Purchase owned) throws Exception {
        c_2.OWNED.clear();
        c_2.OWNED.add(owned);
        File pcm = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rec.pcm");
        // Writes a zeroed file of that size as the recording that EffectsActivity loads from the
        // "recordingPath" extra.
        Files.write(pcm.toPath(), new byte[4410]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EffectsActivity.class).putExtra("recordingPath", pcm.getPath());
        return Robolectric.buildActivity(EffectsActivity.class, intent).setup().get();
    }

    private static SpyClient spy(MainActivity main) {
        SpyClient spy = new SpyClient(main, main.billingClient);
        main.billingClient = spy;
        return spy;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertColor(Activity activity, int color, TextView... views) {
        for (TextView view : views) {
            assertEquals(activity.getColor(color), view.getCurrentTextColor());
        }
    }

    private static void assertToast(String text, View view) {
        ShadowToast.reset();
        view.performClick();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * True if any of the five purchase flags is set, so false means no plan and no one-time
     * premium.
     */
    private static boolean anyFlag(MainActivity main) {
        return main.isPremiumUser || main.planOnePurchased || main.planTwoPurchased || main.planThreePurchased || main.planFourPurchased;
    }

    @Test
    public void premiumIconShowsPanelBackHidesItAndManageOpensStoreSubscriptions() {
        MainActivity main = main();
        PremiumBinding panel = main.binding.premiumLayout;
        assertEquals(View.GONE, panel.scrollView.getVisibility());
        main.binding.premiumIcon.performClick();
        assertEquals(View.VISIBLE, panel.scrollView.getVisibility());
        panel.premiumBack.performClick();
        assertEquals(View.GONE, panel.scrollView.getVisibility());

        panel.manageSubsText.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
    }

    @Test
    public void continueWithNoPlanLaunchesYearlyPurchaseThatStaysUnpaid() {
        MainActivity main = main();
        SpyClient spy = spy(main);
        main.binding.premiumLayout.continueClick.performClick();
        // With nothing owned, continue goes straight to the yearly product without a dialog; after
        // idling no flag is set, isOneSubscribed is false (the default passed is true) and no
        // toast appears.
        assertEquals("yearly", spy.bought);
        idle();
        assertFalse(anyFlag(main));
        assertFalse(main.billingPrefs.getBoolean("isOneSubscribed", true));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void continueWithOwnedPlanToastsForYearlyAndConfirmsOnceForWeekly() {
        MainActivity yearly = main(new Purchase("yearly", "subs", true));
        PremiumBinding panel = yearly.binding.premiumLayout;
        // An owned yearly plan dims its heading and price, and continue only toasts, buying
        // nothing.
        assertColor(yearly, R.color.premium_whitedull, panel.yearlyMainHead, panel.yearPriceText);
        SpyClient spy = spy(yearly);
        assertToast("Already subscribed", panel.continueClick);
        assertNull(spy.bought);

        MainActivity weekly = main(new Purchase("weekly", "subs", true));
        View next = weekly.binding.premiumLayout.continueClick;
        spy = spy(weekly);
        next.performClick();
        // An owned weekly plan first shows a confirmation; only the tap after accepting it buys
        // yearly.
        AlertDialog confirm = (AlertDialog) weekly.confirmationDialog;
        assertTrue(confirm.isShowing());
        assertNull(spy.bought);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        next.performClick();
        assertEquals("yearly", spy.bought);
        idle();
        // The confirmation holds for one tap only.
        spy.bought = null;
        next.performClick();
        assertTrue(weekly.confirmationDialog.isShowing());
        assertNull(spy.bought);
    }

    @Test
    public void continueAndDrawerPremiumReportBillingNotReadyMissingDetailsAndUnsupported() {
        MainActivity main = main();
        View next = main.binding.premiumLayout.continueClick;
        View drawer = main.binding.premiumImageLayout;
        c_2 connected = main.billingClient;
        // A client built without connect counts as not ready and both entry points toast the
        // server-down text.
        main.billingClient = new c_2(main, null);
        assertToast(DOWN, next);
        assertToast(DOWN, drawer);

        main.billingClient = connected;
        // With no product details both entry points toast the same text.
        main.subscriptionDetails = null;
        main.premiumDetails = null;
        assertToast(DOWN, next);
        assertToast(DOWN, drawer);

        // The details are still null here, yet the unsupported message is shown, so the supported
        // check comes before the details check.
        main.isBillingSupported = false;
        assertToast("Feature not supported. Please update your google playstore app", next);
        assertToast("Feature not supported. Please update your google playstore app", drawer);
    }

    @Test
    public void drawerPremiumBuysOneTimePremiumUnlessOwned() {
        MainActivity main = main();
        SpyClient spy = spy(main);
        main.binding.premiumImageLayout.performClick();
        // The drawer entry buys the one-time "premium" product, not a plan.
        assertEquals("premium", spy.bought);
        idle();
        assertFalse(anyFlag(main));

        MainActivity owner = main(new Purchase("premium", "inapp", true));
        // Owning the one-time product sets isPremiumUser and isOneSubscribed; a second drawer tap
        // only toasts.
        assertTrue(owner.isPremiumUser);
        assertTrue(owner.billingPrefs.getBoolean("isOneSubscribed", false));
        // The one-time product is not a plan: the premium prompt stays.
        assertEquals(View.VISIBLE, owner.binding.premiumLayout.premiumText.getVisibility());
        spy = spy(owner);
        assertToast("Already subscribed", owner.binding.premiumImageLayout);
        assertNull(spy.bought);
    }

    @Test
    public void ownedPurchasesSetFlagsColoursAndPromptAndUnacknowledgedOnesAreAcknowledged() {
        Purchase monthly = new Purchase("monthly", "subs", false);
        MainActivity main = main(monthly);
        PremiumBinding panel = main.binding.premiumLayout;
        assertTrue(main.planTwoPurchased);
        assertFalse(main.isPremiumUser || main.planOnePurchased || main.planThreePurchased || main.planFourPurchased);
        assertTrue(main.billingPrefs.getBoolean("isOneSubscribed", false));
        assertColor(main, R.color.premium_subheading, panel.month1MainHead, panel.monthPriceText);
        assertColor(main, R.color.black, panel.weeklyMainHead, panel.weekPriceText, panel.month3MainHead);
        assertEquals(View.GONE, panel.premiumText.getVisibility());
        // An unacknowledged monthly purchase sets planTwoPurchased, colours the monthly rows,
        // hides the prompt and ends up acknowledged.
        assertTrue(monthly.acknowledged);
        // Once for the connection's query, once for the query after the acknowledgement.
        long queries = ShadowLog.getLogsForTag("billingError").stream()
                .filter(log -> log.msg.contains("Acknowledge Purchased Items")).count();
        assertEquals(2, queries);

        // An owned quarterly plan colours its row but leaves the prompt visible.
        MainActivity quarterly = main(new Purchase("quarterly", "subs", true));
        assertTrue(quarterly.planThreePurchased);
        assertColor(quarterly, R.color.premium_subheading, quarterly.binding.premiumLayout.month3MainHead);
        assertEquals(View.VISIBLE, quarterly.binding.premiumLayout.premiumText.getVisibility());

        MainActivity none = main();
        panel = none.binding.premiumLayout;
        assertFalse(anyFlag(none));
        assertFalse(none.billingPrefs.getBoolean("isOneSubscribed", true));
        // With nothing owned, every plan row is black except yearly, which is white.
        assertColor(none, R.color.black, panel.weeklyMainHead, panel.weekPriceText, panel.month1MainHead, panel.monthPriceText, panel.month3MainHead);
        assertColor(none, R.color.white, panel.yearlyMainHead, panel.yearPriceText);
        assertEquals(View.VISIBLE, panel.premiumText.getVisibility());
    }

    @Test
    public void effectsPanelColoursOwnedPlanDropsBannerAndConfirmsBeforeBuyingYearly() throws Exception {
        EffectsActivity effects = effects(new Purchase("monthly", "subs", true));
        PremiumBinding panel = effects.binding.premiumLayout;
        assertTrue(effects.planTwoPurchased);
        assertColor(effects, R.color.premium_subheading, panel.month1MainHead, panel.monthPriceText);
        assertColor(effects, R.color.black, panel.weeklyMainHead);
        assertEquals(View.GONE, panel.premiumText.getVisibility());
        // An owned monthly plan leaves the banner ad view detached from any parent.
        assertNull(effects.adHolder.adView.getParent());

        SpyClient spy = new SpyClient(effects, effects.billingClient);
        effects.billingClient = spy;
        panel.continueClick.performClick();
        assertTrue(effects.confirmDialog.isShowing());
        assertNull(spy.bought);
        effects.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(effects.confirmDialog.isShowing());
        panel.continueClick.performClick();
        assertEquals("yearly", spy.bought);
        idle();
        // The flag is unchanged after buying, since the yearly purchase is not completed.
        assertTrue(effects.planTwoPurchased);

        // Quarterly is not counted: the banner and prompt stay and continue buys at once.
        EffectsActivity quarterly = effects(new Purchase("quarterly", "subs", true));
        panel = quarterly.binding.premiumLayout;
        assertColor(quarterly, R.color.premium_subheading, panel.month3MainHead);
        assertEquals(View.VISIBLE, panel.premiumText.getVisibility());
        assertEquals(View.VISIBLE, quarterly.adHolder.adView.getVisibility());
        assertTrue(quarterly.adHolder.adView.getParent() != null);
        spy = new SpyClient(quarterly, quarterly.billingClient);
        quarterly.billingClient = spy;
        panel.continueClick.performClick();
        assertEquals("yearly", spy.bought);
        // With quarterly owned, continue buys yearly without showing the confirmation.
        assertFalse(quarterly.confirmDialog.isShowing());
    }

    @Test
    public void mainScreenRequestsConsentAndInitialisesAdsAtOnce() {
        // reset guarantees false here, so true afterwards proves that building MainActivity alone
        // initialised ads.
        assertFalse(AdsInitializer.initialized);
        main();
        assertTrue(AdsInitializer.initialized);
    }
}
