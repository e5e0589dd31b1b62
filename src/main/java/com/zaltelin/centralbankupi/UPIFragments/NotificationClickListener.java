/*
 * Opens the notification list. It replaces whatever fragment is in the dashboard holder with a new
 * UpiNotificationFragment and adds the transaction to the back stack, so BackStackChangeListener
 * switches the header into back mode and back returns to the previous screen.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

/**
 * OnClickListener for the notification button.
 */
class NotificationClickListener implements View.OnClickListener {
    public final DBC dashboard;

    public NotificationClickListener(DBC dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View v) {
        try {
            Log.d("NPCI", "Notification Click....");
        } catch (Exception exce) { }
        Bundle xtras = new Bundle();
        xtras.putString("PushNotification", "");
        FragmentManager fm = dashboard.getSupportFragmentManager();
        Fragment fragment = new UpiNotificationFragment();
        try {
            FragmentNavigator.transaction = fm.beginTransaction();
            FragmentNavigator.transaction.replace(R.id.fragmentHolderDashboard, fragment);
            FragmentNavigator.transaction.addToBackStack(null);
            FragmentNavigator.transaction.commit();
            // commit is asynchronous, so the logged count does not yet include this transaction.
            Log.d("NPCI", "Fragment Count : " + fm.getBackStackEntryCount());
        } catch (Exception exp) {
        }
    }
}
