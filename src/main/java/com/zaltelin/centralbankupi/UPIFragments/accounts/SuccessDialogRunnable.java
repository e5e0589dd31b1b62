/*
 * Shows a non-cancelable success dialog whose text and OK handler depend on the FlowIdentifier
 * argument. For AddAccount it reports the account mapped to the PaymentAddress argument and wires
 * AddAccountDialogListener; for any other flow it first clears two shared flags, AppRegistry.ready
 * and DBC.notificationHandled, then shows a congratulations title with address-created text and
 * wires SuccessDialogListener.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.session.AppRegistry;

class SuccessDialogRunnable implements Runnable {
    public final PaymentFragment fragment;

    public SuccessDialogRunnable(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AlertDialog.Builder dialogBuilder;
        String buttonText;
        DialogInterface.OnClickListener clickListener;
        // FlowIdentifier must be present in the arguments; a missing value makes this equals call
        // throw a NullPointerException.
        if (this.fragment.getArguments().getString("FlowIdentifier").equals("AddAccount")) {
            dialogBuilder = new AlertDialog.Builder(this.fragment.getContext(), R.style.AlertDialogTheme);
            dialogBuilder.setMessage(this.fragment.getString(R.string.msg_account_successfully_mapped, this.fragment.getArguments().getString("PaymentAddress")));
            // Not cancelable, so a back press or outside touch cannot close it; the only way out
            // is the OK button, whose listener receives this runnable.
            dialogBuilder.setCancelable(false);
            buttonText = this.fragment.getResources().getString(R.string.btn_ok);
            clickListener = new AddAccountDialogListener(this);
            dialogBuilder.setNegativeButton(buttonText, clickListener);
            dialogBuilder.create().show();
        } else {
            // These shared flags are reset before the dialog shows, and only for flows other than
            // AddAccount.
            AppRegistry.ready = false;
            DBC.notificationHandled = false;
            dialogBuilder = new AlertDialog.Builder(this.fragment.getContext(), R.style.AlertDialogTheme);
            dialogBuilder.setTitle(this.fragment.getString(R.string.msg_congratulations));
            dialogBuilder.setMessage(this.fragment.getString(R.string.msg_payment_address_created_successfully, this.fragment.getArguments().getString("PaymentAddress")));
            dialogBuilder.setCancelable(false);
            buttonText = this.fragment.getResources().getString(R.string.btn_ok);
            clickListener = new SuccessDialogListener(this);
            dialogBuilder.setNegativeButton(buttonText, clickListener);
            dialogBuilder.create().show();
        }
    }
}
