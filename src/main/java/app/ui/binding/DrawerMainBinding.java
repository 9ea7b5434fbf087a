/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, in an object of typed view fields.
 * inflate creates a parentless tree and passes its root to bind, which looks children up by id and
 * binds the premiumLayout subtree through PremiumBinding.bind, so any missing required premium
 * view makes the whole bind throw. The other lookups are not checked and give null fields when an
 * id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.navigation.NavigationView;

import com.ralbedex.apps.girl.voice.changer.R;

public final class DrawerMainBinding {
    public final DrawerLayout rootView;
    public final LinearLayout bulbIcon;
    public final ImageView drawerIcon;
    public final ImageView photoIcon;
    public final LinearLayout nativeLayout;
    public final LinearLayout premiumImageLayout;
    public final LinearLayout layoutCredits;
    /**
     * Found by id rather than cast from the root; findViewById also matches the view it is called
     * on, so if the root carries the drawerLayout id this is the same object as rootView.
     */
    public final DrawerLayout drawerLayout;
    public final LinearLayout closedDrawer;
    public final NavigationView navigationView;
    public final ImageView premiumIcon;
    /**
     * Nested binding over the premiumLayout subtree; its lookups see only views inside that
     * subtree.
     */
    public final PremiumBinding premiumLayout;
    public final ImageView settingIcon;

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

    /**
     * The root comes back detached because no parent is given and attachToRoot is false.
     */
    public static DrawerMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Java evaluates arguments left to right, so the lookups before premiumLayout run before
     * PremiumBinding.bind can throw. If premiumLayout is absent, PremiumBinding.bind receives null
     * and throws NullPointerException on its first lookup, without the view-name message. If it is
     * present but is not a ScrollView, or lacks a required child, the nested bind throws as well.
     */
    public static DrawerMainBinding bind(View rootView) {
        return new DrawerMainBinding(
                (DrawerLayout) rootView,
                rootView.findViewById(R.id.adByTextView),
                rootView.findViewById(R.id.bulbIcon),
                rootView.findViewById(R.id.drawerIcon),
                rootView.findViewById(R.id.photoIcon),
                rootView.findViewById(R.id.nativeLayout),
                rootView.findViewById(R.id.premiumImageLayout),
                rootView.findViewById(R.id.layoutCredits),
                rootView.findViewById(R.id.drawerLayout),
                rootView.findViewById(R.id.creditsLayout),
                rootView.findViewById(R.id.my_template),
                rootView.findViewById(R.id.closedDrawer),
                rootView.findViewById(R.id.navigationView),
                rootView.findViewById(R.id.premiumIcon),
                PremiumBinding.bind(rootView.findViewById(R.id.premiumLayout)),
                rootView.findViewById(R.id.settingIcon),
                rootView.findViewById(R.id.bulbText),
                rootView.findViewById(R.id.appNameText));
    }
}
