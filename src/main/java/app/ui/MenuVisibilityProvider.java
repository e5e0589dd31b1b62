/*
 * Menu provider that adds no items of its own; each time the menu is prepared, it lets
 * Utils.setOptionMenuVisibility show or hide the existing items.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

import com.talletor.Utility.Utils;

public final class MenuVisibilityProvider implements MenuProvider {
    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
    }

    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        Utils.setOptionMenuVisibility(menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false leaves the selection unhandled, so other menu handlers still receive it.
        return false;
    }
}
