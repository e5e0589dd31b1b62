/*
 * Lets a DthRechargeFragment drop the subscriber field's error as soon as the user edits it. Only
 * onTextChanged acts: on every change it turns the error state off and then clears its text.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears any error displayed on the input text field
 */
public final class ErrorClearingWatcher implements TextWatcher {
    public final DthRechargeFragment fragment;

    public ErrorClearingWatcher(DthRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.binding.tilDthSubscriber.setErrorEnabled(false);
        fragment.binding.tilDthSubscriber.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
