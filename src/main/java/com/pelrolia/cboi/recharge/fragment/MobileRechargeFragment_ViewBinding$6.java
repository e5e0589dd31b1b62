/*
 * Focus listener on the operator field. Each focus gain or loss goes straight to
 * onFocusChangeOperator on the held fragment, with no checks of its own.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;

public class MobileRechargeFragment_ViewBinding$6 implements View.OnFocusChangeListener {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$6(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.val$target.onFocusChangeOperator(hasFocus);
    }
}
