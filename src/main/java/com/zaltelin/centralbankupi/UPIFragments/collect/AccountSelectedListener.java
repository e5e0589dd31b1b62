/*
 * Reacts to a choice in the payee account spinner. It stores the chosen text as the fragment's own
 * payment address. It then either hides the linked-account panels when the entry is a placeholder,
 * or fills them with the masked account number and bank name of the matching registry entry.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import com.zaltelin.centralbankupi.session.AppRegistry;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.Utils.AppConfig;



class AccountSelectedListener implements AdapterView.OnItemSelectedListener { public final RequestMoneyFragment fragment;
    public AccountSelectedListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onItemSelected(AdapterView<?> parent, View row, int position, long x) {
        String item = parent.getItemAtPosition(position).toString();
        RequestMoneyFragment fragment = this.fragment;
        // Stored even for placeholder text, which SubmitClickListener later checks for before
        // sending anything.
        fragment.myUpiId = item;
        if (item.toLowerCase().contains("getting payment address")
                || fragment.myUpiId.toLowerCase().contains("no payment address")) {
            int v = View.GONE;
            fragment.mappedHolderTitleLayout.setVisibility(v);
            fragment.mappedHolderLayout.setVisibility(v);
        } else {
            // The spinner position is used as the AppRegistry index here and below, so spinner
            // items must be in the same order as the registry entries.
            String selectedLog = "Selected  : " + position + " Account : " + AppConfig.maskAllButLast4(AppRegistry.getEntry(position).accountNumber);
            try {
                Log.d("NPCI", selectedLog);
            } catch (Exception e) {
            }
            fragment.mappedAccountNoText.setText(AppConfig.maskAllButLast4(AppRegistry.getEntry(position).accountNumber));
            fragment.mappedAccountNameText.setText(AppRegistry.getEntry(position).bankName);
            int v = View.VISIBLE;
            fragment.mappedHolderTitleLayout.setVisibility(v);
            fragment.mappedHolderLayout.setVisibility(v);
        }
    }
    @Override public final void onNothingSelected(AdapterView<?> parent) { }
}
