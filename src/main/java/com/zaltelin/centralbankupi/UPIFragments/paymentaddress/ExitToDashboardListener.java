/*
 * Leaves for the dashboard by popping the top back-stack entry, then sliding a new
 * DashboardFragment into the fragmentHolderDashboard container. GoToDashboardListener does the
 * same replacement without the pop.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class ExitToDashboardListener implements DialogInterface.OnClickListener {

    public final DeletePaymentAddressFragment fragment;

    public ExitToDashboardListener(DeletePaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());
        FragmentNavigator.replaceWithSlide(
                fragment.getFragmentManager(),
                new DashboardFragment(),
                R.id.fragmentHolderDashboard,
                null
        );
    }
}
