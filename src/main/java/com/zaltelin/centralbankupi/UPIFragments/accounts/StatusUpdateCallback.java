/*
 * Confirmation callback for reactivating a UPI number. Confirming does nothing. Cancelling sets
 * the owning fragment's status to "ACTIVE" and shows its UPI number confirmation with that status.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.AppUtils;

class StatusUpdateCallback implements AppUtils.ConfirmationListener {
    public final ReactivateUpiClickListener statusSource;

    public StatusUpdateCallback(ReactivateUpiClickListener statusSource) {
        this.statusSource = statusSource;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        this.statusSource.fragment.upiNumberStatus = "ACTIVE";
        PaymentAddressFragment.showUpiNumberConfirmation(this.statusSource.fragment, this.statusSource.upiNumberData, "ACTIVE");
    }
}
