/*
 * Text watcher on the operator field whose only work is clearing the operator error as the text
 * changes. A blank-operator message set by the continue or view-plan handlers disappears once the
 * operator text is changed.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.Editable;
import android.text.TextWatcher;

public class MobileRechargeFragment_ViewBinding$7 implements TextWatcher {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$7(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.val$target.tilOperator.setErrorEnabled(false);
        this.val$target.tilOperator.setError(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
