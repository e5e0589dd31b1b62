/*
 * Checks the trimmed UPI number length before calling validateUpiNumber, accepting 8 to 10
 * characters only. For example, 7 characters fail the first test, 11 fail the second, and either
 * one shows the invalid-number toast.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

class UpiVerifyClickListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public UpiVerifyClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        SendMoneyFragment f = fragment;
        if (f.upiNumberInput.getText().toString().trim().length() <= 7 ||
                f.upiNumberInput.getText().toString().trim().length() > 10) {
            Toast.makeText(f.getContext(), f.getString(R.string.str_enter_valid_upi_number), Toast.LENGTH_SHORT).show();
        } else {
            SendMoneyFragment.validateUpiNumber(f);
        }
    }
}
