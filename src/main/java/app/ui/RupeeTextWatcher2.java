/*
 * Keeps the recharge amount field prefixed with the rupee string and mirrors the typed number into
 * the fragment's amount. Each edit clears any error.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.zaltelin.CentralBank.R;

public final class RupeeTextWatcher2 implements TextWatcher {
    public final MobileRechargeFragment fragment;

    public RupeeTextWatcher2(MobileRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.binding.amountInputLayout.setErrorEnabled(false);
        fragment.binding.amountInputLayout.setError(null);
        // Text of two characters or fewer leaves amount null. Longer text is stored with the rupee
        // string removed and surrounding spaces trimmed.
        if (fragment.binding.amountInput.getText() != null && fragment.binding.amountInput.getText().length() > 2) {
            // Strip the rupee symbol so only the amount remains.
            fragment.amount = fragment.binding.amountInput.getText().toString().replace(fragment.getString(R.string.elite_sdk_rupee_item), "").trim();
        } else {
            fragment.amount = null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!(s.toString().startsWith(fragment.getString(R.string.elite_sdk_rupee_item) + " "))) {
            // Restore the rupee prefix and move the cursor to the end.
            fragment.binding.amountInput.setText(fragment.getString(R.string.elite_sdk_rupee_item) + " ");
            Selection.setSelection(fragment.binding.amountInput.getText(), fragment.binding.amountInput.getText().length());
        }
    }
}
