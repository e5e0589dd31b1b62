/*
 * Dialog button handler that leaves the UPI number screen. It replaces the content of
 * fragmentHolderDashboard with a new DashboardFragment using the slide helper, and it ignores
 * which dialog and button fired.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DialogOkListener implements DialogInterface.OnClickListener {
    public final CreateUpiNumberFragment fragment;

    public DialogOkListener(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
    }
}
