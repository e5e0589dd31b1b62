/*
 * Switches the request form between payment-address mode and UPI-number mode. It compares the
 * chosen spinner label with string resources, toggles the matching layouts and upiNumberMode, then
 * rebuilds the input validators.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.CentralBank.R;

class PaymentModeSelectedListener implements AdapterView.OnItemSelectedListener { public final RequestMoneyFragment fragment;
    public PaymentModeSelectedListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        RequestMoneyFragment fragment = this.fragment;
        // requestModes must line up with the spinner positions; a label that matches neither
        // resource leaves the mode unchanged.
        if (fragment.requestModes[position].equals(fragment.getString(R.string.lbl_payment_address))) {
            fragment.payerDetailsLayout.setVisibility(View.VISIBLE);
            fragment.mainUpiNumberLayout.setVisibility(View.GONE);
            fragment.upiNumberMode = false;
            fragment.selectedMode = fragment.getString(R.string.lbl_payment_address);
            fragment.validityLayout.setVisibility(View.VISIBLE);
        } else if (fragment.requestModes[position].equals(fragment.getString(R.string.hint_upi_number))) {
            fragment.payerDetailsLayout.setVisibility(View.GONE);
            fragment.mainUpiNumberLayout.setVisibility(View.VISIBLE);
            // The validity row is hidden in UPI-number mode and shown in payment-address mode.
            fragment.validityLayout.setVisibility(View.GONE);
            fragment.upiNumberMode = true;
            fragment.selectedMode = fragment.getString(R.string.hint_upi_number);
        }
        // Runs on every selection, after upiNumberMode has been updated, so the validators are set
        // up for the current mode.
        fragment.setupInputValidators();
    }
    @Override public final void onNothingSelected(AdapterView<?> parentView) { }
}
