/*
 * Handles a click on a row's check box in the address list by copying the box's new state into the
 * Choice held in its tag, toggling that label in the fragment's selection, then refreshing the
 * delete button.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.view.View;
import android.widget.CheckBox;

import com.zaltelin.centralbankupi.model.Choice;

class AddressCheckBoxListener implements View.OnClickListener {

    public final DeletePaymentAddressFragment.PaymentAddressAdapter adapter;

    public AddressCheckBoxListener(DeletePaymentAddressFragment.PaymentAddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CheckBox chk = (CheckBox) v;
        Choice element = (Choice) chk.getTag();
        element.selected = chk.isChecked();

        // Membership, not the box state, decides whether to add or remove, so each click flips the
        // label's presence.
        if (adapter.fragment.selectedAddresses.contains(element.label)) {
            adapter.fragment.selectedAddresses.remove(element.label);
        } else {
            adapter.fragment.selectedAddresses.add(element.label);
        }
        adapter.fragment.updateDeleteButtonVisibility();
    }
}
