/*
 * Handles the Delete option in a UPI number's options dialog by opening a yes/no confirmation that
 * names the number, then closing the options dialog. The confirmation result goes to a
 * DeregisterListener built around this object, which reaches the fragment, number and dialog
 * through its public final fields.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

class DeleteUpiClickListener implements View.OnClickListener {
    public final PaymentAddressFragment fragment;
    public final Context context;
    public final UpiNumberItem.UpiNumberData upiNumberData;
    public final Dialog dialog;
    public DeleteUpiClickListener(PaymentAddressFragment fragment, Context context, UpiNumberItem.UpiNumberData upiNumberData, Dialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.upiNumberData = upiNumberData;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This is the only option whose confirmation adds a third text, a warning that
        // transactions with the UPI number will no longer be possible.
        AppUtils.showUpiNumberConfirmation(this.context, this.context.getString(R.string.str_delete_upi_number), this.context.getString(R.string.str_are_you_sure_delete_upi_number, this.upiNumberData.upiNumber), this.context.getResources().getString(R.string.str_you_will_not_be_able_to_perform_transaction_upi_no), this.context.getString(R.string.btn_yes), this.context.getString(R.string.btn_no), new DeregisterListener(this));
        this.dialog.dismiss();
    }
}
