/*
 * Opens the terms-and-conditions dialog for the UPI number screen. The title, body, agree label
 * and cancel label come from string resources, and the argument after the body is null. A
 * TermsAcceptCallback is passed so the dialog's onCancel outcome ticks the terms box.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;

class TermsClickListener implements View.OnClickListener {
    public final CreateUpiNumberFragment fragment;

    public TermsClickListener(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int i = CreateUpiNumberFragment.DEFAULT_VALUE;
        AppUtils.showConfirmationDialog(
                fragment.getContext(),
                fragment.getResources().getString(R.string.termsCondition),
                fragment.getResources().getString(R.string.upi_number_termsCondition),
                null,
                fragment.getResources().getString(R.string.str_yes_i_agree),
                fragment.getResources().getString(R.string.btn_cancel),
                new TermsAcceptCallback(fragment)
        );
    }
}
