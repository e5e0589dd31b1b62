/*
 * Focus listener on the amount field. Every focus gain or loss is passed as a boolean to
 * onFocusChangeAmount on the held fragment, with no other work.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;

public class MobileRechargeFragment_ViewBinding$3 implements View.OnFocusChangeListener {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$3(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.val$target.onFocusChangeAmount(hasFocus);
    }
}
