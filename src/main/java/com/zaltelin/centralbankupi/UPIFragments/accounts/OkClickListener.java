/*
 * Handles a result-dialog button by choosing the next screen from the FlowIdentifier argument of
 * task.f. For "AddAccount" it goes to SafetyCheckFragment when the SDF flag is unset, and
 * otherwise pops the back stack. For any other value it dismisses the dialog and asks whether to
 * create a UPI number. That confirmation's onConfirm takes the same SDF-based route, and its
 * onCancel opens CreateUpiNumberFragment in the Registration flow. Unlike NoClickListener, this
 * onConfirm leaves AppRegistry.ready and DBC.notificationHandled unchanged.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Registration.SafetyCheckFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.AppUtils.ConfirmationListener;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.upinumber.CreateUpiNumberFragment;

import app.ui.ViewInflater;

class OkClickListener implements DialogInterface.OnClickListener {
    public final ResultDialogTask task;

    public OkClickListener(ResultDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        // The work is posted to the current thread's looper, so it runs after this click callback
        // returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                // The match is exact and case-sensitive. If the bundle lacks FlowIdentifier,
                // getString returns null and the equals call throws. Example: a value of
                // "Registration" takes the else branch.
                boolean isAddAccount = task.f.getArguments().getString("FlowIdentifier").equals("AddAccount");
                if (isAddAccount) {
                    // With SDF unset the user goes through SafetyCheckFragment; with it set, the
                    // current screen is simply popped.
                    if (!AppPrefs.getInstance().getFlag("SDF"))
                        FragmentNavigator.replaceWithSlide(task.f.getFragmentManager(), new SafetyCheckFragment(), R.id.fragmentHolderDashboard, null);
                    else {
                        FragmentNavigator.popBackStack(task.f.getFragmentManager());
                    }
                } else {
                    // The dialog is dismissed only on this branch, before the follow-up
                    // confirmation opens.
                    dialog.dismiss();
                    AppUtils.showConfirmationDialog(task.f.getContext(), task.f.getResources().getString(R.string.title_create_upi_number),
                            task.f.getString(R.string.msg_please_click_on_proceed_for_UPI_Number_Creation),
                            null,
                            task.f.getResources().getString(R.string.btn_proceed),
                            task.f.getResources().getString(R.string.btn_skip), new ConfirmationListener() {
                                @Override
                                public final void onConfirm() {
                                    if (!AppPrefs.getInstance().getFlag("SDF"))
                                        FragmentNavigator.replaceWithSlide(task.f.getFragmentManager(), new SafetyCheckFragment(), R.id.fragmentHolderDashboard, null);
                                    else {
                                        FragmentNavigator.popBackStack(task.f.getFragmentManager());
                                    }
                                }

                                @Override
                                public final void onCancel() {
                                    // The bundle holds one key, FlowIdentifier, set to
                                    // Registration, the same form NoClickListener uses.
                                    Bundle bundle = ViewInflater.stringBundle("FlowIdentifier", "Registration");
                                    FragmentNavigator.replaceWithSlide(task.f.getFragmentManager(), new CreateUpiNumberFragment(), R.id.fragmentHolderDashboard, bundle);
                                }
                            });
                }
            }
        });

    }
}
