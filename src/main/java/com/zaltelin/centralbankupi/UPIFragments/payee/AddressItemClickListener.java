/*
 * Forwards an item click from an adapter view to the fragment's onPaymentModeSelected. The clicked
 * row position is passed unchanged as the selection index, and the view and id are ignored.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final SendMoneyFragment fragment;
    public AddressItemClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String address = SendMoneyFragment.payerAddress;
        fragment.onPaymentModeSelected(position);
    }
}
