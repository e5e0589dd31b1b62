/*
 * Click handler that delegates entirely to the fragment's addPayee, whatever view was clicked.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public RefreshClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        String address = SendMoneyFragment.payerAddress;
        fragment.addPayee();
    }
}
