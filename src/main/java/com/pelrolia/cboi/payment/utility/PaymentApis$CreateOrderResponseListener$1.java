/*
 * Handles the button on the alert shown when order creation succeeds but returns no order id. It
 * finishes the activity held as the outer PaymentApis context, which has to be an
 * AppCompatActivity or the cast throws ClassCastException.
 */
package com.pelrolia.cboi.payment.utility;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentApis$CreateOrderResponseListener$1 implements DialogInterface.OnClickListener {
    public final PaymentApis.CreateOrderResponseListener createOrderResponseListener;

    public PaymentApis$CreateOrderResponseListener$1(PaymentApis.CreateOrderResponseListener createOrderResponseListener) {
        this.createOrderResponseListener = createOrderResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((AppCompatActivity) this.createOrderResponseListener.getPaymentApis().context).finish();
    }
}
