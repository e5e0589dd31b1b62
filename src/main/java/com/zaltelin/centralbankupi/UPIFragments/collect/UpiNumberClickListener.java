/*
 * Verify-button handler that checks the trimmed UPI number's length before asking the fragment to
 * validate it.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

class UpiNumberClickListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public UpiNumberClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        RequestMoneyFragment fragment = this.fragment;
        // Only lengths of 8 to 10 characters after trimming pass: 7 is rejected, 10 passes and 11
        // is rejected. Only the length is checked here, not the characters.
        if (fragment.upiNumberField.getText().toString().trim().length() <= 7
                || fragment.upiNumberField.getText().toString().trim().length() > 10) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.str_enter_valid_upi_number),
                    Toast.LENGTH_SHORT).show();
        } else {
            RequestMoneyFragment.validateUpiNumber(fragment);
        }
    }
}
