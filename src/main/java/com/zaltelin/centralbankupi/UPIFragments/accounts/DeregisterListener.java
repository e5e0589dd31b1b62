package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.AppUtils.ConfirmationListener;

/**
 * Only onCancel acts: it records "DEREGISTER" on the fragment, then asks the fragment to change
 * the status of listener.upiNumberData.
 */
class DeregisterListener implements ConfirmationListener {
    public final DeleteUpiClickListener listener;

    public DeregisterListener(DeleteUpiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        // Intentionally no action on confirm
    }

    @Override
    public void onCancel() {
        listener.fragment.upiNumberStatus = "DEREGISTER";
        PaymentAddressFragment.showUpiNumberConfirmation(listener.fragment, listener.upiNumberData, "DEREGISTER");
    }
}
