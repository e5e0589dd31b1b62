/*
 * Dialog button handler that, whatever button is pressed, replaces the content of
 * fragmentHolderDashboard with a fresh DashboardFragment through the slide navigation helper, with
 * no arguments.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class OpenHomeClickListener implements DialogInterface.OnClickListener {
    public final SendMoneyFragment fragment;
    public OpenHomeClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SendMoneyFragment f = fragment;
        FragmentNavigator.replaceWithSlide(f.getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
    }
}
