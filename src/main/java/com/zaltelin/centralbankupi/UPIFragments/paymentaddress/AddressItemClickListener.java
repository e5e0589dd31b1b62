/*
 * Handles a tap on a whole row of the address list by flipping that row's Choice and its label's
 * place in the fragment's selection, then redrawing the list and the delete button.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.Choice;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    public final DeletePaymentAddressFragment fragment;

    public AddressItemClickListener(DeletePaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        CheckBox chk = view.findViewById(R.id.cbEnabled);
        Choice element = (Choice) chk.getTag();
        // A row tap leaves the box unchanged, so the new state is the inverse of what it shows;
        // notifyDataSetChanged below redraws the box from this value.
        element.selected = !chk.isChecked();

        try {
            Log.d("NPCI", "Checked : " + chk.isChecked());
        } catch (Exception ignored) {
        }
        if (fragment.selectedAddresses.contains(element.label)) {
            fragment.selectedAddresses.remove(element.label);
        } else {
            fragment.selectedAddresses.add(element.label);
        }
        try {
            Log.d("NPCI", "OnItemClick " + chk.getTag() + " ---" + fragment.selectedAddresses.toString());
        } catch (Exception ignored) {
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.updateDeleteButtonVisibility();
    }

}
