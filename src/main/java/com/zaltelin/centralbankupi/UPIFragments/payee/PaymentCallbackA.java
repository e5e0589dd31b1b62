/*
 * Confirmation listener that does nothing on confirm and, on cancel, pops the fragment manager's
 * back stack through FragmentNavigator.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PaymentCallbackA implements AppUtils.ConfirmationListener {
    public final SendMoneyFragment fragment;
    public PaymentCallbackA(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());
    }
}
