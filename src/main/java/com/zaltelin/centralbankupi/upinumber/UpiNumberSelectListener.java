package com.zaltelin.centralbankupi.upinumber;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

/**
 * Picking a UPI number shows it under the QR and asks for a signed QR paying that number: the
 * number and the user's name become the PaymentAddress and PaymentName the signed QR is drawn for.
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
        fragment.getArguments().putString("PaymentAddress", upiNumber);
        fragment.getArguments().putString("PaymentName", AppPrefs.getEncryptedPair());
        fragment.requestQrSignature(ShareUpiQrFragment.buildUpiUri(upiNumber, AppPrefs.getEncryptedPair()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
