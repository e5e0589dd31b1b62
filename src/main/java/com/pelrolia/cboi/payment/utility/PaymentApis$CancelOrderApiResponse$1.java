/*
 * Handles the button on the alert shown after a cancellation succeeds. It casts the outer
 * PaymentApis context to BaseActivity and pops one fragment, so that context has to be a
 * BaseActivity or the cast throws ClassCastException.
 */
package com.pelrolia.cboi.payment.utility;

import android.content.DialogInterface;

import com.pelrolia.cboi.common.activity.BaseActivity;

public class PaymentApis$CancelOrderApiResponse$1 implements DialogInterface.OnClickListener {
    public final PaymentApis.CancelOrderApiResponse cancelOrderApiResponse;

    public PaymentApis$CancelOrderApiResponse$1(PaymentApis.CancelOrderApiResponse cancelOrderApiResponse) {
        this.cancelOrderApiResponse = cancelOrderApiResponse;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) this.cancelOrderApiResponse.getPaymentApis().context).popFragments(1);
    }
}
