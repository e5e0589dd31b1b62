package com.zaltelin.centralbankupi.upinumber;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

/**
 * Picking a UPI number shows it under the QR and asks for a signed QR of the payment address for it.
 */
class UpiNumberSelectListener implements AdapterView.OnItemSelectedListener {
    public final ShareUpiQrFragment fragment;

    public UpiNumberSelectListener(ShareUpiQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.position = position;
        String upiNumber = ((UpiNumberItem.UpiNumberData) parent.getItemAtPosition(position)).upiNumber;
        fragment.upiNumberText.setText(upiNumber);
        fragment.requestQrSignature(ShareUpiQrFragment.buildUpiUri(
                fragment.getArguments().getString("PaymentAddress"), fragment.getArguments().getString("PaymentName")));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
