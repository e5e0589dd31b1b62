/*
 * Debounced click listener on the operator field itself. Each accepted click calls onClickOperator
 * on the held fragment, the same handler that the edit-operator text view's listener uses.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class MobileRechargeFragment_ViewBinding$5 extends DebouncingOnClickListener {
    public final MobileRechargeFragment val$target;

    public MobileRechargeFragment_ViewBinding$5(MobileRechargeFragment mobileRechargeFragment) {
        this.val$target = mobileRechargeFragment;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClickOperator();
    }
}
