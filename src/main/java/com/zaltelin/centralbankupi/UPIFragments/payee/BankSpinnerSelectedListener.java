/*
 * Keeps the IFSC fields in step with the bank spinner. Position 0 resets the prefix to a
 * placeholder and clears and disables the suffix field. Any other position writes that bank's IFSC
 * prefix, enables the suffix and makes the IFSC views visible.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.model.BankInfo;

class BankSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SendMoneyFragment fragment;
    public BankSpinnerSelectedListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SendMoneyFragment f = fragment;
        // Selections that arrive before bankList is filled are ignored, so the fields keep their
        // current state.
        if (f.bankList == null || f.bankList.size() <= 0) {
            return;
        }
        // bankList is indexed by spinner position, so its entry order must match the spinner rows.
        if (position == 0) {
            f.ifscInitInput.setText("XXXX");
            f.ifscCodeInput.setText("");
            f.ifscCodeInput.setEnabled(false);
        } else {
            ((BankInfo) f.bankList.get(position)).getClass();
            String ifsc = ((BankInfo) f.bankList.get(position)).ifsc;
            f.ifscCodeInput.setEnabled(true);
            // In the repeat flow the saved suffix is applied once, and isRepeatFlow is cleared so
            // that any later reselection starts with an empty suffix.
            if (f.isRepeatFlow && f.repeatIfscSuffix != null && !f.repeatIfscSuffix.isEmpty()) {
                f.isRepeatFlow = false;
                f.ifscCodeInput.setText(f.repeatIfscSuffix);
            } else {
                f.ifscCodeInput.setText("");
            }
            f.ifscCodeInput.setVisibility(View.VISIBLE);
            f.ifscInitInput.setVisibility(View.VISIBLE);
            f.ifscCodeLabel.setVisibility(View.VISIBLE);
            f.ifscInitInput.setText(ifsc);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
