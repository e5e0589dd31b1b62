/*
 * Dialog button that slides a DashboardFragment with no arguments into the dashboard container;
 * unlike FirstUpiIdClickListener, it sets no isFirstUPIID flag and leaves hasLoaded untouched.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class OpenProfileClickListener implements DialogInterface.OnClickListener {
    public final UpiDashboardFragment owner;
    public OpenProfileClickListener(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.replaceWithSlide(
                owner.getFragmentManager(),
                new DashboardFragment(),
                R.id.fragmentHolderDashboard,
                null
        );
    }
}
