/*
 * Supplies the options menu for a RechargeBaseActivity. main_menu is inflated only when the
 * elite_sdk_is_menu_available boolean resource is true. Any selected item's id is passed with the
 * activity to Utils.getOptionItemsSelected.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.recharge.activity.RechargeBaseActivity;

public final class RechargeMenuProvider implements MenuProvider {
    public final RechargeBaseActivity activity;

    public RechargeMenuProvider(RechargeBaseActivity rechargeBaseActivity) {
        this.activity = rechargeBaseActivity;
    }

    @Override // androidx.core.view.MenuProvider
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // When the resource is false, no items are added, so onMenuItemSelected has nothing to
        // receive.
        if (this.activity.getResources().getBoolean(R.bool.elite_sdk_is_menu_available)) {
            menuInflater.inflate(R.menu.main_menu, menu);
        }
    }

    @Override // androidx.core.view.MenuProvider
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        RechargeBaseActivity rechargeBaseActivity = this.activity;
        Utils.getOptionItemsSelected(rechargeBaseActivity, menuItem.getItemId());
        // Returns true for every item, so each selection counts as handled here.
        return true;
    }
}
