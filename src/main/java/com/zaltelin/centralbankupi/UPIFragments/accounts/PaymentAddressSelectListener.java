/*
 * Reacts when an entry is picked in the payment address dropdown. A real address hides the account
 * list and fetches its accounts. The loading placeholder reloads the addresses, and the no-address
 * message does nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zaltelin.CentralBank.R;

class PaymentAddressSelectListener implements AdapterView.OnItemClickListener {
    public final PaymentAddressFragment fragment;
    public PaymentAddressSelectListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The selection is read from the dropdown text rather than from the position argument.
        fragment.selectedPaymentAddress = fragment.paymentAddressDropdown.getText().toString();
        try {

            Log.d("NPCI", "selectedPaymentAddress : " + fragment.selectedPaymentAddress);

        } catch (Exception e) {
        }
        if (!fragment.selectedPaymentAddress.equals(fragment.getString(R.string.lbl_getting_payment_address)) && !fragment.selectedPaymentAddress.equals(fragment.getResources().getString(R.string.msg_no_payment_address))) {
            ListView listView = fragment.accountListView;
            if (listView != null) {
                // The list is hidden until the new account details reply sets its visibility
                // again.
                listView.setVisibility(View.GONE);
            }
            fragment.fetchPaymentAddressDetails(fragment.selectedPaymentAddress);
        } else if (fragment.selectedPaymentAddress.equals(fragment.getString(R.string.lbl_getting_payment_address))) {
            fragment.loadPaymentAddressesIfNeeded();
        }
    }
}
