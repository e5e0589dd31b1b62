/*
 * Menu provider for FlightActivity that inflates main_menu only when the
 * elite_sdk_is_menu_available boolean resource is true, and sends every selected item's id to
 * Utils.getOptionItemsSelected.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.activity.FlightActivity;

public final class FlightMenuProvider implements MenuProvider {

    public final FlightActivity activity;

    public FlightMenuProvider(FlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        if (activity.getResources().getBoolean(R.bool.elite_sdk_is_menu_available)) {
            menuInflater.inflate(R.menu.main_menu, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        Utils.getOptionItemsSelected(activity, menuItem.getItemId());
        // Returning true marks every item as handled, whatever id it has.
        return true;
    }

}
