/*
 * Handles a pick from ProfileFragment's payment-address dropdown. It copies the dropdown's current
 * text into fragment.selectedPaymentAddress, logs it, and reloads the addresses when the loading
 * placeholder was picked.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.CentralBank.R;


class PayeeAddressSelectListener implements AdapterView.OnItemClickListener {
    public final ProfileFragment fragment;

    public PayeeAddressSelectListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The value comes from the dropdown text, not from the clicked position or view.
        fragment.selectedPaymentAddress = fragment.paymentAddressDropDown.getText().toString();
        String msg = "selectedPaymentAddress : " + fragment.selectedPaymentAddress;
        try {
            Log.d("NPCI", msg);
        } catch (Exception exception) {
        }

        // Picking the "getting payment address" placeholder starts populatePaymentAddresses again
        // instead of keeping it as a real address.
        if(fragment.selectedPaymentAddress.equals(fragment.getString(R.string.lbl_getting_payment_address))) {
            fragment.populatePaymentAddresses();
        }
    }
}
