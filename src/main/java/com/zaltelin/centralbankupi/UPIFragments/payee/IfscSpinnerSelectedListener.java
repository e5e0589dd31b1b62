/*
 * Fills the IIN-plus-Aadhaar field from the bank spinner. Position 0 writes a six-character
 * placeholder. Any other position writes that bank's IIN, stores it as iinPrefix and moves the
 * cursor to the end so typing continues after it.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.model.BankInfo;

class IfscSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SendMoneyFragment fragment;
    public IfscSpinnerSelectedListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        SendMoneyFragment f = fragment;
        // Selections that arrive before bankList is loaded are ignored.
        if (f.bankList == null || f.bankList.size() <= 0) {
            return;
        }
        if (position == 0) {
            f.iinAadharInput.setText("XXXXXX");
        } else {
            ((BankInfo) f.bankList.get(position)).getClass();
            f.iinPrefix = ((BankInfo) f.bankList.get(position)).iin;
            f.iinAadharInput.setText(f.iinPrefix);
            Selection.setSelection(f.iinAadharInput.getText(), f.iinAadharInput.getText().length());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
