/*
 * Handles the Link option in a UPI number's options dialog by opening a yes/no confirmation, then
 * closing the options dialog. The result goes to a LinkUpiConfirmListener built around this
 * object, which reads the fragment, number data and dialog from its public final fields.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

class LinkUpiClickListener implements View.OnClickListener {
    public final PaymentAddressFragment fragment;
    public final Context context;
    public final UpiNumberItem.UpiNumberData upiNumberData;
    public final Dialog dialog;
    public LinkUpiClickListener(PaymentAddressFragment fragment, Context context, UpiNumberItem.UpiNumberData upiNumberData, Dialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.upiNumberData = upiNumberData;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Unlike the activate, inactivate and delete questions, this one is built without the
        // number as a format argument.
        AppUtils.showUpiNumberConfirmation(this.context, this.context.getString(R.string.str_link_upi_number), this.context.getString(R.string.str_are_you_sure_link_upi_number), null, this.context.getString(R.string.btn_yes), this.context.getString(R.string.btn_no), new LinkUpiConfirmListener(this));
        this.dialog.dismiss();
    }
}
