/*
 * On OK after a successful block reply, resets the registry and notification flags and reloads the
 * addresses. Because ready is false, loadPaymentAddressesIfNeeded asks the server instead of
 * reusing the registry.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.session.AppRegistry;

class RefreshAddressListener implements DialogInterface.OnClickListener {
    public final PaymentAddressFragment fragment;
    public RefreshAddressListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppRegistry.ready = false;
        DBC.notificationHandled = false;
        fragment.loadPaymentAddressesIfNeeded();

    }
}
