package app.ui;

import android.view.View;

/**
 * Clears the subscriber id error whenever that field gains focus, so an old message disappears as
 * the user starts to correct it.
 */
public final class ErrorClearFocusListener implements View.OnFocusChangeListener {

    public final DthRechargeFragment fragment;

    public ErrorClearFocusListener(DthRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, so an error set elsewhere stays shown until focus returns.
        if (hasFocus) {
            this.fragment.binding.subscriberIdWrapper.setErrorEnabled(false);
            this.fragment.binding.subscriberIdWrapper.setError(null);
        }
    }
}
