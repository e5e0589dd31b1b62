/*
 * Runs CreateMandateFragment.validatePaymentAddress on click, but only when the payee field is
 * non-empty and contains "@"; in every other case the click does nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

/**
 * OnClickListener that validates the payee address when it is non-empty
 * and contains "@".
 */
class AddFavouriteClickListener implements View.OnClickListener {

    public final CreateMandateFragment fragment;

    public AddFavouriteClickListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.payeeAddressField.getText().length() > 0) {
            if (fragment.payeeAddressField.getText().toString().contains("@")) {

                CreateMandateFragment.validatePaymentAddress(fragment);
            }
        }
    }
}
