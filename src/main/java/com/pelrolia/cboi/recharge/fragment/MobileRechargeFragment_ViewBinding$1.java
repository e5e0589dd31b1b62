/*
 * Focus listener attached to the mobile-number field by the binding class. On every focus gain or
 * loss it passes the flag to onFocusChangeMobileNumber on the held fragment.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;

public class MobileRechargeFragment_ViewBinding$1 implements View.OnFocusChangeListener {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$1(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.val$target.onFocusChangeMobileNumber(hasFocus);
    }
}
