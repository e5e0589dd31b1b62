/*
 * Menu provider that adds no items and handles no selections, returning false so other handlers
 * may. Before each display it lets Utils.setOptionMenuVisibility adjust the menu.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.talletor.Utility.Utils;

public final class OptionMenuProvider implements MenuProvider {
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Utils.setOptionMenuVisibility(menu);
    }
}
