/*
 * Handles the Inactivate option in a UPI number's options dialog by opening a yes/no confirmation
 * that names the number, then closing the options dialog. The result goes to an
 * InactivateConfirmListener built around this object, which reads the fragment, number and dialog
 * from its public final fields.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

class InactivateUpiClickListener implements View.OnClickListener {
    public final PaymentAddressFragment fragment;
    public final Context context;
    public final UpiNumberItem.UpiNumberData upiNumberData;
    public final Dialog dialog;
    public InactivateUpiClickListener(PaymentAddressFragment fragment, Context context, UpiNumberItem.UpiNumberData upiNumberData, Dialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.upiNumberData = upiNumberData;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Null as the third text means no extra warning, unlike the delete option.
        AppUtils.showUpiNumberConfirmation(this.context, this.context.getString(R.string.str_inactive_upi_number), this.context.getString(R.string.str_are_you_sure_inactive_upi_number, this.upiNumberData.upiNumber), null, this.context.getString(R.string.btn_yes), this.context.getString(R.string.btn_no), new InactivateConfirmListener(this));
        this.dialog.dismiss();
    }
}
