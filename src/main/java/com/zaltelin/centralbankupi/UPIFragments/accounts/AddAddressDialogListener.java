/*
 * On OK in the dialog shown when no payment address exists, replaces the current screen in the
 * dashboard holder with the dashboard, so the user can add an address there.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class AddAddressDialogListener implements DialogInterface.OnClickListener {
    public final PaymentAddressFragment fragment;
    public AddAddressDialogListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
    }
}
