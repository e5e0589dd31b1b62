/*
 * Switches the dashboard header between two modes based on whether the fragment back stack holds
 * any entries. With entries, it hides the notification, menu and logout buttons, shows the up
 * arrow and colours the header. At the root, it restores those buttons on a white header and
 * redraws the notification badge from the stored count. It also writes the static DBC.backEnabled
 * flag, which DBC.onBackPressed reads, so it must stay registered with the dashboard's fragment
 * manager.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

/**
 * Updates the header and action bar when the fragment back stack changes.
 */
class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final DBC dashboard;

    public BackStackChangeListener(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onBackStackChanged() {
        // enable is true when at least one screen is stacked above the root; the same value turns
        // the up arrow on or off in the three action bar calls at the end.
        boolean enable = dashboard.getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (enable) {
            DBC.notificationBadge.setVisibility(View.GONE);
            DBC.notificationBadge.shown = false;
            // Cleared so DBC.onBackPressed hands a back press on a stacked screen to normal back
            // handling instead of the press-twice logout.
            DBC.backEnabled = false;
            dashboard.notificationButton.setVisibility(View.GONE);
            dashboard.getSupportFragmentManager().findFragmentById(R.id.fragmentHolderDashboard);
            dashboard.menuButton.setVisibility(View.GONE);

            dashboard.headerView.setVisibility(LinearLayout.VISIBLE);
            dashboard.logoutButton.setVisibility(View.GONE);

            dashboard.invalidateOptionsMenu();
            DBC.titleView.setTextColor(dashboard.getColor(R.color.WhiteA));
            dashboard.headerView.setBackgroundColor(dashboard.getColor(R.color.titleheader_upi));
        } else {
            // Set back to true at the root, which re-arms the press-twice logout in
            // DBC.onBackPressed.
            DBC.backEnabled = true;
            // Get badge value from preference
            String notificationCount = AppPrefs.getInstance().getEncrypted("GKA");
            try {
                Log.d("NPCI", "Updated Count : " + notificationCount);
            } catch (Exception exp) {
            }
            if (DBC.notificationBadge != null) {
                 // The count is stored as text: "3" shows the badge reading 3, while "0" or a
                 // negative number hides it, and so do a null or non-numeric value through the
                 // branches below.
                 if (notificationCount != null) {
                  try {
                   if (Integer.parseInt(notificationCount) > 0&& DBC.backEnabled) {
                    DBC.notificationBadge.applyBadgeLayout();
                    DBC.notificationBadge.setBadgePosition(2);
                    DBC.notificationBadge.setText(notificationCount);
                    DBC.notificationBadge.setTextSize(12);
                    DBC.notificationBadge.applyBadgeLayout();
                   } else {
                    DBC.notificationBadge.setVisibility(View.GONE);
                    DBC.notificationBadge.shown = false;

                   }
                  } catch (Exception exp) {
                   DBC.notificationBadge.setVisibility(View.GONE);
                   DBC.notificationBadge.shown = false;
                  }
                 } else {
                  DBC.notificationBadge.setVisibility(View.GONE);
                  DBC.notificationBadge.shown = false;

                 }

            }
            dashboard.notificationButton.setVisibility(View.VISIBLE);

            dashboard.logoutButton.setVisibility(View.VISIBLE);
            dashboard.menuButton.setVisibility(View.VISIBLE);
            dashboard.headerView.setVisibility(LinearLayout.VISIBLE);
            dashboard.invalidateOptionsMenu();
            DBC.titleView.setTextColor(dashboard.getColor(R.color.titleheader_upi));
            dashboard.headerView.setBackgroundColor(Color.WHITE);
        }

        dashboard.getSupportActionBar().setHomeButtonEnabled(enable);
        dashboard.getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        dashboard.getSupportActionBar().setDisplayShowHomeEnabled(enable);
    }
}
