/*
 * Adds no menu items and handles no selections. Its only work is letting a shared utility set menu
 * item visibility each time the menu is prepared.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.talletor.Utility.Utils;

public final class OptionMenuProvider2 implements MenuProvider {
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public void onPrepareMenu(Menu menu) {
        Utils.setOptionMenuVisibility(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
