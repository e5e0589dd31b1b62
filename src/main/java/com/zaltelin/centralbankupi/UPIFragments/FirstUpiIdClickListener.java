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
        // without arguments.
        owner.hasLoaded = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstUPIID", owner.hasLoaded);
        FragmentNavigator.replaceWithSlide(
                owner.getFragmentManager(),
                new DashboardFragment(),
                R.id.fragmentHolderDashboard,
                null
        );
    }
}
