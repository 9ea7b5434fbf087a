/*
 * Hosts the main screen and its billing state. onCreate wires the drawer, record, saved-files and
 * premium controls to listener classes, requests a consent-info update and connects billing. Once
 * billing connects, it caches the yearly and premium product details, then chains the subs and
 * inapp purchase queries and passes their combined list to PurchaseListener. handlePurchases turns
 * purchased items into flags, acknowledges any not yet acknowledged, stores whether anything is
 * owned and refreshes the premium UI. Back closes the drawer, otherwise shows the rate dialog
 * until rateUsClicked is set, otherwise an exit prompt.
 */
package com.ralbedex.apps.girl.voice.changer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import app.ui.binding.DrawerMainBinding;
import app.ui.listeners.CloseDialogClickListener;
import app.ui.listeners.ConfirmPremiumListener;
import app.ui.listeners.ConsentInfoListener;
import app.ui.listeners.DrawerOpenListener;
import app.ui.listeners.ExitAppDialogListener;
import app.ui.listeners.HideViewClickListener;
import app.ui.listeners.MainActionClickListener;
import app.ui.listeners.MainPremiumColorUpdater;
import app.ui.listeners.PremiumCheckClickListener;
import app.ui.listeners.PrivacyDialogClickListener;
import app.ui.listeners.PurchaseAcknowledgeListener;
import app.ui.listeners.PurchaseListener;
import app.ui.listeners.PurchaseUpdateListener;
import app.ui.listeners.RateAppClickListener;
import app.ui.listeners.RateUsClickListener;
import app.ui.listeners.RatingChangeListener;
import app.ui.listeners.RecordButtonClickListener;
import app.ui.listeners.RecordClickListener;
import app.ui.listeners.RecordPermissionClickListener;
import app.ui.listeners.SavedFilesClickListener;
import app.ui.listeners.StoragePermissionClickListener;
import app.ui.listeners.SubscribeClickListener;
import app.ui.listeners.SubscriptionClickListener;

import com.google.android.gms.internal.consent_sdk.zzc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Main screen: drawer, recording and saved-files entries, the premium panel with its billing
 * state, and the rate and exit dialogs on back.
 */
public class MainActivity extends AppCompatActivity {
    public DrawerMainBinding binding;
    public AppCompatDialog permissionDialog;
    public AppCompatDialog rateDialog;
    public AppCompatDialog confirmationDialog;
    public AlertDialog privacyDialog;
    public SharedPreferences ratePreferences;
    public SharedPreferences billingPrefs;
    public c.a.a.a.c_2 billingClient;
    public int recordRequestCode = 1;
    public int storageRequestCode = 2;
    public boolean isPremiumUser;
    public boolean planOnePurchased;
    public boolean planTwoPurchased;
    public boolean planThreePurchased;
    public boolean planFourPurchased;
    public boolean skipExistingPlanCheck;
    public boolean isBillingSupported;
    /**
     * Both stay null until their details query answers, and stay null if the store does not return
     * that product id.
     */
    public c.a.a.a.h subscriptionDetails;
    public c.a.a.a.h premiumDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerMainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        ratePreferences = getSharedPreferences("rateUs", MODE_PRIVATE);
        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE);

        binding.drawerIcon.setOnClickListener(new DrawerOpenListener(this));
        binding.photoIcon.setOnClickListener(new RecordButtonClickListener(this));
        binding.bulbIcon.setOnClickListener(new RecordClickListener(this));
        binding.settingIcon.setOnClickListener(new SavedFilesClickListener(this));
        binding.premiumIcon.setOnClickListener(new MainActionClickListener(this));
        binding.layoutCredits.setOnClickListener(new PrivacyDialogClickListener(this));
        binding.closedDrawer.setOnClickListener(new RateAppClickListener(this));
        binding.premiumImageLayout.setOnClickListener(new PremiumCheckClickListener(this));
        binding.premiumLayout.premiumBack.setOnClickListener(new HideViewClickListener(this));
        binding.premiumLayout.continueClick.setOnClickListener(new SubscribeClickListener(this));
        binding.premiumLayout.manageSubsText.setOnClickListener(new SubscriptionClickListener(this));
        binding.premiumLayout.privacyPremium.setOnClickListener(new PrivacyDialogClickListener(this));

        zzc.a(this).b().requestUpdate(this, new ConsentInfoListener(this));

        billingClient = new c.a.a.a.c_2(this, new PurchaseUpdateListener(this));
        billingClient.connect(result -> {
            // Response code 0 counts as supported; the queries below run whatever the code was.
            isBillingSupported = result.a == 0;
            // Of the four subscription ids only yearly is kept, and if several entries share that
            // id, the last one wins.
            billingClient.queryProductDetails("subs", Arrays.asList("weekly", "monthly", "quarterly", "yearly"), (detailsResult, details) -> {
                for (c.a.a.a.h item : details) {
                    if (item.productId.equals("yearly")) {
                        subscriptionDetails = item;
                    }
                }
            });
            billingClient.queryProductDetails("inapp", Arrays.asList("premium"), (detailsResult, details) -> {
                for (c.a.a.a.h item : details) {
                    if (item.productId.equals("premium")) {
                        premiumDetails = item;
                    }
                }
            });
            c.a.a.a.m.a_2 subsParams = new c.a.a.a.m.a_2();
            subsParams.a = "subs";
            c.a.a.a.m.a_2 inappParams = new c.a.a.a.m.a_2();
            inappParams.a = "inapp";
            // The inapp query starts only inside the subs callback, so both lists are in hand when
            // they are merged; the result passed on is the inapp one.
            billingClient.g(subsParams.a(), (subsResult, subs) -> billingClient.g(inappParams.a(), (inappResult, inapp) -> {
                // Copied into a new list so that adding the inapp items leaves the list the subs
                // callback received unchanged.
                List owned = new ArrayList(subs);
                owned.addAll(inapp);
                new PurchaseListener(this).a(inappResult, owned);
            }));
        });
    }

    /**
     * Flags only move from false to true here, so calling this again with fewer purchases leaves
     * earlier flags set.
     */
    public void handlePurchases(List purchases) {
        for (Object item : purchases) {
            c.a.a.a.Purchase purchase = (c.a.a.a.Purchase) item;
            // Items not marked purchased are skipped entirely, neither acknowledged nor counted.
            if (!purchase.purchased) {
                continue;
            }
            if (!purchase.acknowledged) {
                // The acknowledgement is requested but not awaited, and the flag below is set in
                // the same pass.
                billingClient.acknowledge(purchase.token, new PurchaseAcknowledgeListener(this));
            }
            // An unknown product id matches no case and leaves every flag unchanged.
            switch (purchase.productId) {
                case "premium":
                    isPremiumUser = true;
                    break;
                case "weekly":
                    planOnePurchased = true;
                    break;
                case "monthly":
                    planTwoPurchased = true;
                    break;
                case "quarterly":
                    planThreePurchased = true;
                    break;
                case "yearly":
                    planFourPurchased = true;
                    break;
            }
        }
        // A single owned monthly plan gives anyOwned true and stores isOneSubscribed true; an
        // empty list stores false unless an earlier call already set a flag.
        boolean anyOwned = isPremiumUser || planOnePurchased || planTwoPurchased || planThreePurchased || planFourPurchased;
        billingPrefs.edit().putBoolean("isOneSubscribed", anyOwned).apply();
        updatePremiumUi();
    }

    public void updatePremiumUi() {
        // Billing callbacks may arrive off the main thread, so the color update is posted through
        // runOnUiThread.
        runOnUiThread(new MainPremiumColorUpdater(this));
    }

    public void launchPurchase(c.a.a.a.h details) {
        billingClient.launchPurchase(this, details);
    }

    /**
     * Builds a new dialog on each call and keeps it in confirmationDialog; only a Yes button is
     * set, so dismissing it does nothing further.
     */
    public void handleExistingPlan() {
        confirmationDialog = new AlertDialog.Builder(this)
                .setMessage("You already have an active plan. Do you want to continue?")
                .setPositiveButton("Yes", new ConfirmPremiumListener(this))
                .create();
        confirmationDialog.show();
    }

    public void handleMainAction() {
        binding.premiumLayout.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * getActiveNetworkInfo returns null when there is no network, which reads as offline.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean canStartRecording() {
        // From API 33 (TIRAMISU) reading audio needs READ_MEDIA_AUDIO; older versions check
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // When the permission is missing, the explanation dialog is shown and false comes back at
        // once, so the caller has to try again after the user grants it.
        requestStoragePermission();
        return false;
    }

    public void requestRecordPermission() {
        showPermissionDialog("Allow access to the microphone to record your voice.", new RecordPermissionClickListener(this));
    }

    public void requestStoragePermission() {
        showPermissionDialog("Allow access to your audio files to save and play recordings.", new StoragePermissionClickListener(this));
    }

    /**
     * Shared builder for both permission dialogs; each call replaces permissionDialog with a new
     * instance, and the cancel button always gets a CloseDialogClickListener.
     */
    private void showPermissionDialog(String message, View.OnClickListener allowListener) {
        permissionDialog = new AppCompatDialog(this);
        permissionDialog.setContentView(R.layout.dialog_permission);
        // The dialog_permission layout must contain permissionMessage, btnAllow and btnCancel, or
        // these lookups return null and the calls below fail.
        TextView messageView = permissionDialog.findViewById(R.id.permissionMessage);
        messageView.setText(message);
        permissionDialog.findViewById(R.id.btnAllow).setOnClickListener(allowListener);
        permissionDialog.findViewById(R.id.btnCancel).setOnClickListener(new CloseDialogClickListener(this));
        permissionDialog.show();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is handled first, so back never opens a dialog while the drawer is
        // showing.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!ratePreferences.getBoolean("rateUsClicked", false)) {
            rateDialog = new AppCompatDialog(this);
            rateDialog.setContentView(R.layout.dialog_rate);
            MaterialRatingBar rateStars = rateDialog.findViewById(R.id.rateStars);
            TextView rateAction = rateDialog.findViewById(R.id.rateAction);
            // Both listeners share rateAction, and the action listener also receives the star bar.
            rateStars.setOnRatingChangeListener(new RatingChangeListener(rateAction));
            rateAction.setOnClickListener(new RateUsClickListener(this, rateAction, rateStars));
            rateDialog.show();
        } else {
            // Yes and No each get their own ExitAppDialogListener instance.
            new AlertDialog.Builder(this)
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Yes", new ExitAppDialogListener(this))
                    .setNegativeButton("No", new ExitAppDialogListener(this))
                    .show();
        }
    }
}
