/*
 * Dialog button handler that replaces the dashboard container with a fresh UpiDashboardFragment.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.UpiDashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

/** DialogInterface.OnClickListener that navigates to DashboardFragment. */
class NavigateToDashboardListener implements DialogInterface.OnClickListener {

    public final CreateMandateFragment fragment;

    public NavigateToDashboardListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The target is the R.id.fragmentHolderDashboard container in the fragment manager
        // returned by getFragmentManager(), with null as the final argument.
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new UpiDashboardFragment(), R.id.fragmentHolderDashboard, null);
    }
}
