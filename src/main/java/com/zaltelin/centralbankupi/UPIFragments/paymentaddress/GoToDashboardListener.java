/*
 * OK handler of the no-address dialog in onResult; it slides a new DashboardFragment into the
 * fragmentHolderDashboard container without popping the back stack first, unlike
 * ExitToDashboardListener.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class GoToDashboardListener implements DialogInterface.OnClickListener {

    public final DeletePaymentAddressFragment fragment;

    public GoToDashboardListener(DeletePaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.replaceWithSlide(
                fragment.getFragmentManager(),
                new DashboardFragment(),
                R.id.fragmentHolderDashboard,
                null
        );
    }
}
