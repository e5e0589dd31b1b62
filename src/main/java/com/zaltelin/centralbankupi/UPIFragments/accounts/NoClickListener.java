/*
 * Handles a result-dialog button by closing that dialog and asking whether to create a UPI number,
 * in a confirmation with proceed and skip labels. onConfirm first clears AppRegistry.ready and
 * DBC.notificationHandled. It then goes to SafetyCheckFragment when the SDF flag is unset, or pops
 * the back stack when it is set. onCancel opens CreateUpiNumberFragment with FlowIdentifier set to
 * Registration. Unlike OkClickListener, it shows the confirmation at once, with no FlowIdentifier
 * check and no Handler post.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Registration.SafetyCheckFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.AppUtils.ConfirmationListener;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.upinumber.CreateUpiNumberFragment;

import app.ui.ViewInflater;

class NoClickListener implements DialogInterface.OnClickListener {
    public final ResultDialogTask task;

    public NoClickListener(ResultDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the new confirmation is not shown on top of the old dialog.
        dialog.dismiss();
        AppUtils.showConfirmationDialog(task.f.getContext(), task.f.getResources().getString(R.string.title_create_upi_number),
                task.f.getString(R.string.msg_please_click_on_proceed_for_UPI_Number_Creation),
                null,
                task.f.getResources().getString(R.string.btn_proceed),
                task.f.getResources().getString(R.string.btn_skip), new ConfirmationListener() {
                    @Override
                    public final void onConfirm() {
                        // Both static flags are reset only on this path; onCancel leaves them
                        // unchanged.
                        AppRegistry.ready = false;
                        DBC.notificationHandled = false;
                        if (!AppPrefs.getInstance().getFlag("SDF"))
                            FragmentNavigator.replaceWithSlide(task.f.getFragmentManager(),  new SafetyCheckFragment(), R.id.fragmentHolderDashboard, null);
                        else {
                            FragmentNavigator.popBackStack(task.f.getFragmentManager());
                        }
                    }

                    @Override
                    public final void onCancel() {
                        // A single-key bundle that uses the same FlowIdentifier key
                        // OkClickListener tests against AddAccount.
                        Bundle bundle = ViewInflater.stringBundle("FlowIdentifier", "Registration");
                        FragmentNavigator.replaceWithSlide(task.f.getFragmentManager(),  new CreateUpiNumberFragment(), R.id.fragmentHolderDashboard, bundle);
                    }
                });
    }
}
