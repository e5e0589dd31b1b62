/*
 * Reacts to a dialog choice on the UPI dashboard by moving to the address dashboard screen and
 * marking the first-address case; OpenProfileClickListener opens the same fragment without
 * arguments.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FirstUpiIdClickListener implements DialogInterface.OnClickListener {
    public final UpiDashboardFragment owner;
    public FirstUpiIdClickListener(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Marks the owner as loaded, then opens DashboardFragment in the dashboard container
        // with the first-address flag as arguments.
        owner.hasLoaded = true;
        Bundle bundle = new Bundle();
        // Because hasLoaded was just set, isFirstUPIID is always true here.
        bundle.putBoolean("isFirstUPIID", owner.hasLoaded);
        DashboardFragment dashboardFragment = new DashboardFragment();
        dashboardFragment.setArguments(bundle);
        // The bundle is already attached to the fragment, which is why the navigator's own bundle
        // argument is null.
        FragmentNavigator.replaceWithSlide(
                owner.getFragmentManager(),
                dashboardFragment,
                R.id.fragmentHolderDashboard,
                null
        );
    }
}
