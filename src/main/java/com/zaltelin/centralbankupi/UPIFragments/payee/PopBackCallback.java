/*
 * Confirmation callback for a payment dialog: confirming does nothing, while cancelling pops the
 * back stack of the fragment reached through the owning ConfirmPaymentDialogClickListener.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackCallback implements AppUtils.ConfirmationListener {
    public final ConfirmPaymentDialogClickListener owner;

    public PopBackCallback(ConfirmPaymentDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        FragmentNavigator.popBackStack(owner.fragment.getFragmentManager());
    }
}
