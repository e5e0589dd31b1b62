/*
 * Click listener that forwards each debounced tap to the fragment's onClickPaymentBreakup;
 * PaymentFragment_ViewBinding attaches it to the total payable amount text.
 */
package com.pelrolia.cboi.payment.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class PaymentFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final PaymentFragment val$target;

    public PaymentFragment_ViewBinding$1(PaymentFragment paymentFragment) {
        this.val$target = paymentFragment;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClickPaymentBreakup();
    }
}
