/*
 * Focus listener for the recharge amount field. When the field gains focus, it clears the amount
 * error and, unless the text already starts with the rupee prefix string, replaces the whole text
 * with that prefix and a space. Losing focus does nothing.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;

public final class RupeePrefixFocusListener implements View.OnFocusChangeListener {
    public final MobileRechargeFragment fragment;

    public RupeePrefixFocusListener(MobileRechargeFragment mobileRechargeFragment) {
        this.fragment = mobileRechargeFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.binding.amountInputLayout.setErrorEnabled(false);
            this.fragment.binding.amountInputLayout.setError(null);
            // Null text returns early, and text that already starts with the prefix is left alone,
            // so refocusing keeps an amount that has already been typed.
            if (this.fragment.binding.amountInput.getText() == null || this.fragment.binding.amountInput.getText().toString().startsWith(this.fragment.getString(R.string.elite_sdk_rupee_item))) {
                return;
            }
            this.fragment.binding.amountInput.setText(this.fragment.getString(R.string.elite_sdk_rupee_item) + " ");
        }
    }
}
