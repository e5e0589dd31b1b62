/*
 * Records which payer account the user picked from the account dropdown and shows or hides the
 * linked account details to match. The selected text goes into the static
 * CreateMandateFragment.payerAddress, which SubmitClickListener later compares against the payee
 * address and the placeholder labels.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import com.zaltelin.centralbankupi.session.AppRegistry;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.Utils.AppConfig;


/** OnItemClickListener for the account dropdown. When a real payment address is
 *  selected, stores account number and IFSC and shows the masked account info;
 *  otherwise hides all account fields. */
class AccountSelectListener implements AdapterView.OnItemClickListener {

    public final CreateMandateFragment fragment;

    public AccountSelectListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // payerAddress is static, so it keeps this value across every CreateMandateFragment
        // instance until the next selection.
        CreateMandateFragment.payerAddress = fragment.accountDropDown.getText().toString();
        // Placeholder texts are matched case-insensitively by substring; any text containing
        // either phrase hides the account fields instead of reading the registry.
        if (!CreateMandateFragment.payerAddress.toLowerCase().contains("getting payment address") && !CreateMandateFragment.payerAddress.toLowerCase().contains("no payment address")) {
            String message = "Selected  : " + position + " Account : " + AppRegistry.getEntry(position).accountNumber;
            try {
                Log.d("NPCI", message);
            } catch (Exception e) {
            }

            // The dropdown position is passed straight to AppRegistry.getEntry, so the dropdown
            // order must match the registry order for the account number, IFSC and bank name to
            // belong to the chosen address.
            fragment.accountNo = AppRegistry.getEntry(position).accountNumber;
            fragment.ifsc = AppRegistry.getEntry(position).ifsc;
            fragment.mappedAccountNo.setText(AppConfig.maskAllButLast4(AppRegistry.getEntry(position).accountNumber));
            fragment.mappedAccountName.setText(AppRegistry.getEntry(position).bankName);
            fragment.mappedHolderTitle.setVisibility(View.VISIBLE);
            fragment.mappedAccountNo.setVisibility(View.VISIBLE);
            fragment.mappedAccountName.setVisibility(View.VISIBLE);
        } else {
            fragment.mappedHolderTitle.setVisibility(View.GONE);
            fragment.mappedAccountNo.setVisibility(View.GONE);
            fragment.mappedAccountName.setVisibility(View.GONE);
        }
    }
}
