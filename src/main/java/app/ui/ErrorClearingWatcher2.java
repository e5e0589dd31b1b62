/*
 * Clears the amount field's error on the mobile recharge fragment as soon as its text changes, so
 * an earlier validation message goes away once the amount is edited.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class ErrorClearingWatcher2 implements TextWatcher {
    public final MobileRechargeFragment fragment;

    public ErrorClearingWatcher2(MobileRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Disabling error mode as well as setting a null error removes both the message and the
        // space kept for it.
        fragment.binding.tlAmount.setErrorEnabled(false);
        fragment.binding.tlAmount.setError(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
