/*
 * Clears any error on the mobile number input layout as soon as the field gains focus, so a stale
 * validation message disappears once the user returns to it.
 */
package app.ui;

import android.view.View;

public final class ErrorClearFocusListener2 implements View.OnFocusChangeListener {
    public final MobileRechargeFragment owner;

    public ErrorClearFocusListener2(MobileRechargeFragment owner) { this.owner = owner; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.binding.tilMobileNumber.setErrorEnabled(false);
            owner.binding.tilMobileNumber.setError(null);
        }
    }
}
