/*
 * Dialog button handler that swaps a new DashboardFragment into the fragmentHolderDashboard
 * container using FragmentNavigator's slide replacement, leaving the request screen.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DashboardNavigateDialogListener implements DialogInterface.OnClickListener { public final RequestMoneyFragment fragment;
    public DashboardNavigateDialogListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(DialogInterface dialog, int id) {
        // The fragment must still be attached when the button is tapped, because
        // getFragmentManager() is used without a null check.
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
    }
}
