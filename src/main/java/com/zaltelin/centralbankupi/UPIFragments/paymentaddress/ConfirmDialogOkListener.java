/*
 * OK-button handler for a dialog raised from ProfileFragment: it replaces the dashboard
 * container's content with a new DashboardFragment, using a slide and no arguments.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class ConfirmDialogOkListener implements DialogInterface.OnClickListener {

    public final ProfileFragment fragment;

    public ConfirmDialogOkListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // A fresh DashboardFragment is created on every tap, so nothing from an earlier dashboard
        // instance carries over.
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
    }
}
