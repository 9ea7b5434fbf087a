package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the drawer screen views. Both rootView and drawerLayout are DrawerLayout fields and may
 * refer to the same view, depending on the caller. Five constructor arguments are not kept:
 * adByTextView, creditsLayout, idNativeTemplate, bulbText and appNameText.
 */
public final class DrawerMainBinding {
    public final DrawerLayout rootView;
    public final LinearLayout bulbIcon;
    public final ImageView drawerIcon;
    public final ImageView photoIcon;
    public final LinearLayout nativeLayout;
    public final LinearLayout premiumImageLayout;
    public final LinearLayout layoutCredits;
    public final DrawerLayout drawerLayout;
    public final LinearLayout closedDrawer;
    public final NavigationView navigationView;
    public final ImageView premiumIcon;
    public final PremiumBinding premiumLayout;
    public final ImageView settingIcon;

    /**
     * premiumLayout is a nested binding for the premium section, built separately and passed in
     * whole.
     */
    public DrawerMainBinding(
            DrawerLayout rootView,
            TextView adByTextView,
            LinearLayout bulbIcon,
            ImageView drawerIcon,
            ImageView photoIcon,
            LinearLayout nativeLayout,
            LinearLayout premiumImageLayout,
            LinearLayout layoutCredits,
            DrawerLayout drawerLayout,
            LinearLayout creditsLayout,
            TemplateView idNativeTemplate,
            LinearLayout closedDrawer,
            NavigationView navigationView,
            ImageView premiumIcon,
            PremiumBinding premiumLayout,
            ImageView settingIcon,
            TextView bulbText,
            TextView appNameText) {
        this.rootView = rootView;
        this.bulbIcon = bulbIcon;
        this.drawerIcon = drawerIcon;
        this.photoIcon = photoIcon;
        this.nativeLayout = nativeLayout;
        this.premiumImageLayout = premiumImageLayout;
        this.layoutCredits = layoutCredits;
        this.drawerLayout = drawerLayout;
        this.closedDrawer = closedDrawer;
        this.navigationView = navigationView;
        this.premiumIcon = premiumIcon;
        this.premiumLayout = premiumLayout;
        this.settingIcon = settingIcon;
    }
}
