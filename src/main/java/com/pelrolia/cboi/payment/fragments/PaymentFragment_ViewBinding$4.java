/*
 * Splits the amount due between reward points and card each time the points checkbox changes,
 * writing payByPointsAmount and payByCardAmount onto the fragment and showing the matching
 * sections. The custom split applies only when paymentMode is "All", paymentPriority is non-empty
 * and extraAmount is positive. Every other case goes to the fragment's onPointPaymentChecked or
 * onPointPaymentUnchecked. Each split branch ends with updateAmountViews and then
 * updatePaymentState, so both amounts are set before the views read them.
 */
package com.pelrolia.cboi.payment.fragments;

import android.text.TextUtils;
import android.widget.CompoundButton;

public class PaymentFragment_ViewBinding$4 implements CompoundButton.OnCheckedChangeListener {
    public final PaymentFragment val$target;

    public PaymentFragment_ViewBinding$4(PaymentFragment paymentFragment) {
        this.val$target = paymentFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PaymentFragment paymentFragment = this.val$target;
        if (z) {
            if (paymentFragment.paymentMode.equalsIgnoreCase("All") && !TextUtils.isEmpty(paymentFragment.paymentPriority) && paymentFragment.extraAmount > 0.0) {
                // With priority "Cash" and the box checked, points pay everything only when they
                // cover the base. Otherwise all available points are used and the card pays the
                // rest of base plus extra.
                if (paymentFragment.paymentPriority.equalsIgnoreCase("Cash")) {
                    if (paymentFragment.availablePointsAmount >= paymentFragment.baseAmount) {
                        paymentFragment.payFullByPoints();
                        return;
                    }
                    // Example: base 1000, extra 50 and points 400 give points 400 and card 1050 -
                    // 400 = 650.
                    paymentFragment.payByPointsAmount = paymentFragment.availablePointsAmount;
                    paymentFragment.payByCardAmount = (paymentFragment.extraAmount + paymentFragment.baseAmount) - paymentFragment.availablePointsAmount;
                    paymentFragment.clPayByPointView.setVisibility(0);
                    paymentFragment.clPayByCardView.setVisibility(0);
                    paymentFragment.updateAmountViews();
                    paymentFragment.updatePaymentState();
                    return;
                } else if (paymentFragment.paymentPriority.equalsIgnoreCase("Points")) {
                    if (paymentFragment.availablePointsAmount >= paymentFragment.baseAmount + paymentFragment.extraAmount) {
                        paymentFragment.payByPointsAmount = paymentFragment.baseAmount + paymentFragment.extraAmount;
                        paymentFragment.payByCardAmount = 0.0;
                        paymentFragment.clPayByPointView.setVisibility(0);
                        paymentFragment.showPointsOnlyPayment();
                    } else {
                        paymentFragment.payByPointsAmount = paymentFragment.availablePointsAmount;
                        paymentFragment.payByCardAmount = (paymentFragment.baseAmount + paymentFragment.extraAmount) - paymentFragment.availablePointsAmount;
                        paymentFragment.clPayByPointView.setVisibility(0);
                        paymentFragment.clPayByCardView.setVisibility(0);
                    }
                    paymentFragment.updateAmountViews();
                    paymentFragment.updatePaymentState();
                    return;
                }
            }
            // Reached when the mode is not "All", the priority is empty or unrecognised, or there
            // is no extra amount.
            paymentFragment.onPointPaymentChecked();
            return;
        }
        if (paymentFragment.paymentMode.equalsIgnoreCase("All") && !TextUtils.isEmpty(paymentFragment.paymentPriority) && paymentFragment.extraAmount > 0.0) {
            // Unchecked with priority "Points": the extra still goes to points and the card pays
            // the base. For example, base 1000 and extra 50 give points 50 and card 1000.
            if (paymentFragment.paymentPriority.equalsIgnoreCase("Points")) {
                paymentFragment.payByPointsAmount = paymentFragment.extraAmount;
                paymentFragment.payByCardAmount = paymentFragment.baseAmount;
                paymentFragment.clPayByPointView.setVisibility(0);
                paymentFragment.clPayByCardView.setVisibility(0);
                paymentFragment.updateAmountViews();
                paymentFragment.updatePaymentState();
                return;
            } else if (paymentFragment.paymentPriority.equalsIgnoreCase("Cash")) {
                paymentFragment.payByCardAmount = paymentFragment.baseAmount + paymentFragment.extraAmount;
                paymentFragment.payByPointsAmount = 0.0;
                paymentFragment.clPayByCardView.setVisibility(0);
                paymentFragment.viewSeparator.setVisibility(0);
                paymentFragment.updateAmountViews();
                paymentFragment.updatePaymentState();
                paymentFragment.validateBin();
                return;
            }
        }
        paymentFragment.onPointPaymentUnchecked();
    }
}
