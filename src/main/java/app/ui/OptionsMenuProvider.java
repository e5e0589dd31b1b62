/*
 * Menu provider that adds no items and handles no selections. Before the menu is shown, it lets
 * Utils.setOptionMenuVisibility adjust it.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

import com.talletor.Utility.Utils;

public final class OptionsMenuProvider implements MenuProvider {
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // No action.
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves the selection to other handlers.
        return false;
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        Utils.setOptionMenuVisibility(menu);
    }
}
