/*
 * Opens the dashboard's popup menu, anchored on the menu button, and passes item clicks to
 * DashboardMenuListener. Before showing it, it hides the create-UPI-number item when a registry
 * entry is flagged and refreshes DBC.biometricFlag from preferences.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.session.AppRegistry;

/**
 * OnClickListener for the menu button.
 */
class MenuClickListener implements View.OnClickListener {
    public final DBC dashboard;

    public MenuClickListener(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View v) {
        final PopupMenu popupMenu = new PopupMenu(dashboard, dashboard.menuButton);
        // The UPI app's own menu: in this project R.menu.dashboard_menu is the bank's drawer.
        popupMenu.getMenuInflater().inflate(R.menu.upi_dashboard_menu, popupMenu.getMenu());

        // Scans AppRegistry entries in order and stops at the first flag equal to "Y" ignoring
        // case; null and empty flags are skipped. Flags [null, "N", "y"] hide the item, and an
        // empty registry leaves it visible.
        boolean upiNumberExists = false;
        for (int i = 0; i < AppRegistry.getInstance().getEntries().size(); i++) {
            if (AppRegistry.getInstance().getEntries().get(i).getFlag() != null) {
                if (!AppRegistry.getInstance().getEntries().get(i).getFlag().isEmpty()) {
                    if (AppRegistry.getInstance().getEntries().get(i).getFlag().equalsIgnoreCase("Y")) {
                        upiNumberExists = true;
                        break;
                    }
                }
            }
        }

        if (upiNumberExists) {
            popupMenu.getMenu().findItem(R.id.menu_create_upi_number).setVisible(false);
        } else {
            popupMenu.getMenu().findItem(R.id.menu_create_upi_number).setVisible(true);
        }

        // A null preference becomes "N"; any other stored value is copied as is, so later readers
        // of DBC.biometricFlag see the current setting.
        String biometricStatus = AppPrefs.getInstance().getEncrypted("BiometricEnableDisableFlag");
        DBC.biometricFlag = biometricStatus;
        if (DBC.biometricFlag == null) {
            DBC.biometricFlag = "N";
        }

        popupMenu.setOnMenuItemClickListener(new DashboardMenuListener(this));
        popupMenu.show();
    }
}
