/*
 * Handles a tap on a favourite entry by copying its UPI number into the input, hiding the
 * favourites list and running validateUpiNumber. It then asks the input method to show the
 * keyboard for the amount field. SHOW_IMPLICIT lets the system decline if it judges the request
 * unwanted.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class UpiSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final SendMoneyFragment fragment;
    public UpiSuggestionClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SendMoneyFragment f = fragment;
        f.upiNumberInput.setText(f.favouriteAdapter.getUpiNumber(position));
        f.favouriteListView.setVisibility(View.GONE);
        SendMoneyFragment.validateUpiNumber(f);
        ((InputMethodManager) f.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(f.amountInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
