/*
 * Keeps the amount field of a DthRechargeFragment starting with the rupee string and copies the
 * typed number into the fragment's amount. Each edit clears the input layout's error. Once the
 * edit is done, short text either resets the field or leaves it alone, and amount becomes null in
 * both cases. Longer text sets amount to the field's text with the rupee string removed.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.zaltelin.CentralBank.R;

public final class RupeeTextWatcher implements TextWatcher {
    public final DthRechargeFragment fragment;

    public RupeeTextWatcher(DthRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        DthRechargeFragment dthRechargeFragment = this.fragment;
        dthRechargeFragment.binding.amountInputLayout.setErrorEnabled(false);
        dthRechargeFragment.binding.amountInputLayout.setError(null);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        // With two characters or fewer, amount is always set to null, whichever branch runs.
        if (this.fragment.binding.amountInput.getText() == null || this.fragment.binding.amountInput.getText().length() <= 2) {
            // If the prefix has been deleted, it is written back followed by a space, and the
            // cursor is moved to the end so typing continues after it.
            if (!s.toString().startsWith(this.fragment.getString(R.string.elite_sdk_rupee_item))) {
                this.fragment.binding.amountInput.setText(this.fragment.getString(R.string.elite_sdk_rupee_item) + " ");
                Selection.setSelection(this.fragment.binding.amountInput.getText(), this.fragment.binding.amountInput.getText().length());
                this.fragment.amount = null;
                return;
            }
            this.fragment.amount = null;
            return;
        }
        // For example, with the rupee string written as P, the text "P 250" gives "250" once P is
        // removed and the result is trimmed.
        this.fragment.amount = this.fragment.binding.amountInput.getText().toString().replace(this.fragment.getResources().getString(R.string.elite_sdk_rupee_item), "").trim();
    }
}
