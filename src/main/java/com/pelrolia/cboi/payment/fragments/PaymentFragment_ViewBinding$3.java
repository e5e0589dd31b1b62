/*
 * Debounced click listener for the expiry-year field that opens that field's own dropdown
 * directly; the binding attaches it to autoTextExpiryYear.
 */
package com.pelrolia.cboi.payment.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class PaymentFragment_ViewBinding$3 extends DebouncingOnClickListener {
    public final PaymentFragment val$target;

    public PaymentFragment_ViewBinding$3(PaymentFragment paymentFragment) {
        this.val$target = paymentFragment;
    }

    @Override
    public void doClick(View view) {
        this.val$target.autoTextExpiryYear.showDropDown();
    }
}
