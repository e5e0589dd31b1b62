/*
 * Supplies the bus screen's options menu. It inflates the main menu only when a boolean resource
 * enables it, and sends each selected item's id to a shared utility along with the owning
 * activity.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;

public final class BusMenuProvider implements MenuProvider {
    public final BusActivity activity;

    public BusMenuProvider(BusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        if (activity.getResources().getBoolean(R.bool.elite_sdk_is_menu_available)) {
            menuInflater.inflate(R.menu.main_menu, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        Utils.getOptionItemsSelected(activity, menuItem.getItemId());
        // Always reports the selection as handled, whatever the item.
        return true;
    }
}
