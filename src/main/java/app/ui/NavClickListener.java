/*
 * Forwards a view click to one of two NavigationUI methods chosen by mode, passing along the
 * stored NavController and AppBarConfiguration together with the clicked view.
 */
package app.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavClickListener implements View.OnClickListener {

    public final NavController navController;
    public final AppBarConfiguration appBarConfiguration;
    /**
     * 0 selects the first call in onClick; any other value selects the second.
     */
    public final int mode;

    /**
     * id is the NavController and id2 the AppBarConfiguration.
     */
    public NavClickListener(NavController id,AppBarConfiguration id2, int mode) {
        this.mode=mode;
        this.navController = id;
        this.appBarConfiguration = id2;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                NavigationUI.f(navController,appBarConfiguration,view);
                break;
            default:
                NavigationUI.a(navController,appBarConfiguration,view);
                break;
        }

    }
}
