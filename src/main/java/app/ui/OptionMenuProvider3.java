/*
 * Menu provider that adds no items and handles no selections. Its only work is to let
 * Utils.setOptionMenuVisibility adjust the menu each time it is prepared.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

import com.talletor.Utility.Utils;

public final class OptionMenuProvider3 implements MenuProvider {
    @Override
    public final void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
    }

    @Override
    public final boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // Returning false reports the item as not handled here.
        return false;
    }

    @Override
    public final void onPrepareMenu(@NonNull Menu menu) {
        Utils.setOptionMenuVisibility(menu);
    }
}
