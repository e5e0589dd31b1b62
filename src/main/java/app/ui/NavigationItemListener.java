/*
 * Navigation drawer listener that passes each selected item, together with the stored
 * NavController and NavigationView, to a NavigationUI helper.
 */
package app.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final NavigationView navigationView;

    public NavigationItemListener(NavigationView nav, NavController controller) {
        navController = controller;
        navigationView = nav;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The helper's boolean is returned as is, and NavigationView shows the item as selected
        // only when it is true.
        return NavigationUI.b(navController, navigationView, item);
    }
}
