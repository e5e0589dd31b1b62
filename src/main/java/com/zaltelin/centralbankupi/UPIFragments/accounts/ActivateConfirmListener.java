/*
 * Acts only through onCancel, which sets the owning fragment's upiNumberStatus to ACTIVE and then
 * shows the UPI number confirmation for the held upiNumberData with that same status; onConfirm
 * has no effect.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.AppUtils.ConfirmationListener;

class ActivateConfirmListener implements ConfirmationListener {
    public final ActivateUpiClickListener listener;

    public ActivateConfirmListener(ActivateUpiClickListener listener) {
        this.listener=listener;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        listener.fragment.upiNumberStatus = "ACTIVE";
        PaymentAddressFragment.showUpiNumberConfirmation(listener.fragment, listener.upiNumberData, "ACTIVE");
    }
}
