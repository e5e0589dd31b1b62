package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

/**
 * Yes button of the result dialog: leaves the current screen, then opens SetUpiPinOptionFragment to set the UPI PIN.
 */
class YesClickListener implements DialogInterface.OnClickListener {
    public final ResultDialogTask task;

    public YesClickListener(ResultDialogTask task) {
        this.task=task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.popBackStack(task.f.getFragmentManager());
        // Passes task.f.arguments along, so every key it holds carries over unchanged.
        FragmentNavigator.replaceWithSlide(task.f.getFragmentManager(), new SetUpiPinOptionFragment(), R.id.fragmentHolderDashboard, task.f.arguments);
    }
}
