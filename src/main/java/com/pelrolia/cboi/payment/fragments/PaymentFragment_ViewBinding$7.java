package com.pelrolia.cboi.payment.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class PaymentFragment_ViewBinding$7 extends DebouncingOnClickListener {
    public final PaymentFragment val$target;

    public PaymentFragment_ViewBinding$7(PaymentFragment paymentFragment) {
        this.val$target = paymentFragment;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClickPaymentBreakup();
    }
}
