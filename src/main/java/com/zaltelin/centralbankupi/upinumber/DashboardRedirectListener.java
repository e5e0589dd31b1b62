/*
 * On any button press, replaces the dashboard holder with a new DashboardFragment, using the
 * fragment manager of the LinkUpiNumberFragment it was built with.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DashboardRedirectListener implements DialogInterface.OnClickListener {
    private final LinkUpiNumberFragment fragment;

    DashboardRedirectListener(LinkUpiNumberFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
    }

}
