/*
 * Clears the operator field's error on the recharge fragment when a view gains focus, turning
 * error display off. Losing focus leaves the error as it is.
 */
package app.ui;

import android.view.View;

public final class FocusErrorClearListener implements View.OnFocusChangeListener {

    public final MobileRechargeFragment fragment;

    public FocusErrorClearListener(MobileRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.binding.tilOperator.setErrorEnabled(false);
            fragment.binding.tilOperator.setError(null);
        }
    }
}
