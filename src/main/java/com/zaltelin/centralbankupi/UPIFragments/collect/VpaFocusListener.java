/*
 * Checks the payer address when its field loses focus, and loads favourites when it gains focus. A
 * non-empty address must contain @. If BankRegistry knows the address, the favourite box is ticked
 * and locked and no add is requested; otherwise the box is freed. In both cases the address is
 * then verified.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.session.BankRegistry;

class VpaFocusListener implements View.OnFocusChangeListener { public final RequestMoneyFragment fragment;
    public VpaFocusListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        RequestMoneyFragment fragment = this.fragment;
        if (!hasFocus) {
            if (fragment.toAddressField.getText().length() > 0) {
                if (fragment.toAddressField.getText().toString().contains("@")) {
                    if (BankRegistry.getInstance().containsBank(fragment.toAddressField.getText().toString())) {
                        fragment.addFavouriteCheckBox.setChecked(true);
                        fragment.addFavouriteCheckBox.setEnabled(false);
                        RequestMoneyFragment.addFavouriteRequested = false;
                    } else {
                        fragment.addFavouriteCheckBox.setChecked(false);
                        fragment.addFavouriteCheckBox.setEnabled(true);
                    }
                    // Cleared for every address that contains @, before the verification call.
                    RequestMoneyFragment.addFavouriteAfterSend = false;
                    fragment.verifyPaymentAddress();
                } else {
                    Toast.makeText(fragment.getContext(),
                            fragment.getString(R.string.error_valid_vpa),
                            Toast.LENGTH_SHORT).show();
                }
                // Any non-empty address hides the favourite list, whether or not it contained @.
                fragment.favouriteList.setVisibility(View.GONE);
            }
        } else {
            // Gaining focus hides the list before loadFavourites is called.
            fragment.favouriteList.setVisibility(View.GONE);
            fragment.loadFavourites();
        }
    }
}
