/*
 * Opens the activity's navigation drawer from the start edge when the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

public final class DrawerOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = activity.binding.drawerLayout;
        // GravityCompat.START follows layout direction, so the drawer opens from the right in
        // right-to-left locales.
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
