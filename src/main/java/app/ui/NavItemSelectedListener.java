/*
 * Navigation-drawer listener that passes the stored NavController, drawer flag and NavigationView
 * together with the selected item to NavigationUI's static e method, and returns that boolean as
 * whether the selection was handled.
 */
package app.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public final class NavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final boolean drawerEnabled;

    public final NavigationView navView;

    public NavItemSelectedListener(NavigationView mNavigationView, NavController mNavHostFragment, boolean drawerEnabled) {
        this.navController = mNavHostFragment;
        this.drawerEnabled = drawerEnabled;
        this.navView = mNavigationView;
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        return NavigationUI
                .e(navController, drawerEnabled, navView, item);
    }
}
