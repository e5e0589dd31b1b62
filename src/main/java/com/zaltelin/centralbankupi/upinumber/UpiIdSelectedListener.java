/*
 * Keeps fragment.selectedAddress in step with the spinner by reading the PaymentAddress at the
 * selected position from paymentAddresses. The submit check rejects a null selection or one whose
 * address is empty.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.model.PaymentAddress;

class UpiIdSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateUpiNumberFragment fragment;

    public UpiIdSelectedListener(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedAddress = (PaymentAddress) fragment.paymentAddresses.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
