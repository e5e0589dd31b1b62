/*
 * Hides the edit item of the host menu each time the menu is prepared, without adding items or
 * handling selections.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.zaltelin.CentralBank.R;

public final class EditMenuProvider implements MenuProvider {
    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        final MenuItem item = menu.findItem(R.id.menuEdit);
        if (item != null && item.isVisible()) {
            item.setVisible(false);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returning false leaves every selection for other providers or the host to handle.
        return false;
    }
}
