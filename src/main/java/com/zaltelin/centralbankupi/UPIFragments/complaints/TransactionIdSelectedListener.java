/*
 * Selection handler for the complaint form's transaction spinner. On each choice, it records the
 * label as the selected transaction and copies the matching RRN from valueItems into the locked
 * RRN field. When transaction details have been loaded from the server, it also switches the
 * subject controls to match that transaction's merchant flag.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.TransactionItem;

import java.util.ArrayList;
import java.util.List;

class TransactionIdSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ComplaintLodgementFragment fragment;

    public TransactionIdSelectedListener(ComplaintLodgementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long viewItemId) {
        ComplaintLodgementFragment fragment = this.fragment;
        fragment.selectedTxnId = fragment.txnIdSpinner.getSelectedItem().toString();
        // The length check guards short arrays. For example, while loading, valueItems holds one
        // RRN hint string, so position 0 copies that hint text into the field.
        if (fragment.valueItems != null && fragment.valueItems.length > position) {
            fragment.rrnInput.setText(fragment.valueItems[position]);
            fragment.rrnInput.setEnabled(false);
        }
        // complaintList is filled only from a server list, in spinner order, so position indexes
        // it. With arguments or an empty list, it stays empty and the layout set in onCreateView
        // is kept.
        if (fragment.complaintList.size() != 0) {

            // isMerchant is a string flag matched without regard to case, so "TRUE" also selects
            // the merchant layout.
            if (((TransactionItem) fragment.complaintList.get(position)).isMerchant.equalsIgnoreCase("true")) {
                fragment.isMerchant = true;
                fragment.titleView.setVisibility(View.VISIBLE);
                fragment.subjectSpinner.setVisibility(View.VISIBLE);
                fragment.subjectInput.setVisibility(View.GONE);

                // These are the same five entries as in onCreateView. Entry 0 is the prompt that
                // SubmitClickListener treats as no choice.
                List<String> listItems = new ArrayList<>();
                listItems.add("Select Subject/Reason");
                listItems.add("Goods & services not provided/received");
                listItems.add("Credit not processed for cancelled or returned goods & services");
                listItems.add("Account debited but transaction confirmation not received at merchant location");
                listItems.add("Duplicate/Multiple Transaction");

                ArrayAdapter adapter = new ArrayAdapter<String>(fragment.getContext(), R.layout.spinner_item, listItems);
                adapter.setDropDownViewResource(R.layout.spinner_item_inside);
                fragment.subjectSpinner.setAdapter(adapter);

            } else {
                // Switching back clears isMerchant, so the submitted subject comes from the
                // free-text field.
                fragment.isMerchant = false;
                fragment.titleView.setVisibility(View.GONE);
                fragment.subjectSpinner.setVisibility(View.GONE);
                fragment.subjectInput.setVisibility(View.VISIBLE);
            }

        }
        String message = "selectedTranIDFromDropDown : " + fragment.selectedTxnId;
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
