package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.session.BankRegistry;

/** View.OnFocusChangeListener for the VPA field.
 *  When focus is lost, validates the address and updates the favourite checkbox;
 *  when gained, hides the suggestion list and loads the favourite list. */
class VpaFocusListener implements View.OnFocusChangeListener {

    public final CreateMandateFragment fragment;

    public VpaFocusListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only a non-empty address is checked on focus loss. An empty field leaves the checkbox,
        // the favourite flags and the suggestion list as they are.
        if (!hasFocus) {
            // Focus lost
            if (fragment.payeeAddressField.getText().length() > 0) {
                if (fragment.payeeAddressField.getText().toString().contains("@")) {
                    // When BankRegistry accepts the address, the box is ticked and locked, and the
                    // static addToFavourites flag is cleared, so Proceed goes straight to payment.
                    if (BankRegistry.getInstance().containsBank(fragment.payeeAddressField.getText().toString())) {
                        fragment.favouriteCheck.setChecked(true);
                        fragment.favouriteCheck.setEnabled(false);
                        CreateMandateFragment.addToFavourites = false;
                    } else {
                        fragment.favouriteCheck.setChecked(false);
                        fragment.favouriteCheck.setEnabled(true);
                    }
                    // Reset for every address containing "@". ProceedDialogClickListener sets it
                    // to true only when it sends an AddFavourites request.
                    fragment.pendingFavouriteAdd = false;
                    CreateMandateFragment.validatePaymentAddress(fragment);
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_valid_vpa), Toast.LENGTH_SHORT).show();
                }
                fragment.suggestionList.setVisibility(View.GONE);
            }
        } else {
            // Focus gained — hides suggestions then loads them
            fragment.suggestionList.setVisibility(View.GONE);
            fragment.loadFavouriteList();
        }
    }
}
