/*
 * Acts only through onCancel, which sets the owning fragment's upiNumberStatus to INACTIVE and
 * then shows the UPI number confirmation for the held upiNumberData with that same status;
 * onConfirm has no effect.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.AppUtils.ConfirmationListener;

class InactivateConfirmListener implements ConfirmationListener {
    public final InactivateUpiClickListener listener;

    public InactivateConfirmListener(InactivateUpiClickListener listener) {
        this.listener=listener;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        listener.fragment.upiNumberStatus = "INACTIVE";
        PaymentAddressFragment.showUpiNumberConfirmation(listener.fragment, listener.upiNumberData, "INACTIVE");
    }
}
