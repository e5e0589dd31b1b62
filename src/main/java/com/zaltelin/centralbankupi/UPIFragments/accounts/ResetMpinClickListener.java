/*
 * Clears PIN entry on click in a way set by the fragment's confirmMode: in confirm mode it wipes
 * only the confirmation digits, restores the confirm label and resets entry; otherwise it calls
 * clearMpin.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.view.View;

import com.zaltelin.CentralBank.R;

class ResetMpinClickListener implements android.view.View.OnClickListener {
    public final PaymentFragment fragment;

    public ResetMpinClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.confirmMode) {
            this.fragment.confirmMpin = "";
            this.fragment.mpinLabel.setText(this.fragment.getResources().getString(R.string.lbl_confirm_mpin));
            this.fragment.resetMpinEntry();
        } else {
            this.fragment.clearMpin();
        }
    }
}
