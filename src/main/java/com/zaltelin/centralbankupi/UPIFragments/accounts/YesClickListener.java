package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

/**
 * Yes button of the result dialog: leaves the current screen, then opens BrandClickListener.
 */
class YesClickListener implements DialogInterface.OnClickListener {
    public final ResultDialogTask task;

    public YesClickListener(ResultDialogTask task) {
        this.task=task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.popBackStack(task.fragment.getFragmentManager());
        // Passes task.fragment.arguments along, so every key it holds carries over unchanged.
        FragmentNavigator.replaceWithSlide(task.fragment.getFragmentManager(), new BrandClickListener(), R.id.fragmentHolderDashboard, task.fragment.arguments);
    }
}
