/*
 * Supplies HotelActivity's options menu. The main menu is inflated only when the resource flag is
 * true, and a chosen item's id is handed to Utils.getOptionItemsSelected. onMenuItemSelected
 * returns true for every item, so each selection counts as handled.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.hotel.activity.HotelActivity;

public final class HotelMenuProvider implements MenuProvider {
    public final HotelActivity activity;

    public HotelMenuProvider(HotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        if (activity.getResources().getBoolean(R.bool.elite_sdk_is_menu_available)) {
            inflater.inflate(R.menu.main_menu, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        HotelActivity activity = this.activity;
        activity.getClass();
        Utils.getOptionItemsSelected(activity, menuItem.getItemId());
        return true;
    }
}
