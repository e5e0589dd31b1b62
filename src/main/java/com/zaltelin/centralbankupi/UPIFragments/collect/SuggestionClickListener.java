/*
 * Handles a tap on a favourite suggestion by copying its UPI number into the number field, hiding
 * the list, and moving the user on to the amount.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

class SuggestionClickListener implements AdapterView.OnItemClickListener { public final RequestMoneyFragment fragment;
    public SuggestionClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onItemClick(AdapterView<?> p, View v, int i, long id) {
        RequestMoneyFragment fragment = this.fragment;
        fragment.upiNumberField.setText(fragment.favouriteAdapter.getUpiNumber(i));
        fragment.upiNumberFavouriteList.setVisibility(View.GONE);
        // Auto-verify the tapped favourite right away.
        RequestMoneyFragment.validateUpiNumber(fragment);
        // Requests the soft keyboard for the amount field with SHOW_IMPLICIT, so the user can type
        // the amount next; getActivity() must be non-null here.
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(fragment.amountField, InputMethodManager.SHOW_IMPLICIT);
    }
}
