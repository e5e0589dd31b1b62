/*
 * Copies the PaymentAddress at the chosen spinner position from the fragment's paymentAddresses
 * into payerDetails, so the list and the spinner's adapter must be in the same order; clearing the
 * selection leaves payerDetails unchanged.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.model.PaymentAddress;

class PaymentAddressSelectListener implements AdapterView.OnItemSelectedListener {
    private final LinkUpiNumberFragment fragment;

    PaymentAddressSelectListener(LinkUpiNumberFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.payerDetails = (PaymentAddress) this.fragment.paymentAddresses.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
