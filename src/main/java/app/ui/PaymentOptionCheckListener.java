/*
 * Keeps the payment fragment's prefix in step with the checked radio button by copying the trimmed
 * label of whichever of the five options was checked.
 */
package app.ui;

import android.widget.RadioGroup;

public final class PaymentOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final PaymentOptionsFragment fragment;

    public PaymentOptionCheckListener(PaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that matches none of the five buttons, such as -1 when the group's check is
        // cleared, leaves prefix unchanged.
        if (checkedId == fragment.binding.rbPaymentOption1.getId()) {
            // Labels are trimmed before storing, so " Option A " becomes "Option A".
            fragment.prefix = fragment.binding.rbPaymentOption1.getText().toString().trim();
        } else if (checkedId == fragment.binding.rbPaymentOption2.getId()) {
            fragment.prefix = fragment.binding.rbPaymentOption2.getText().toString().trim();
        } else if (checkedId == fragment.binding.rbPaymentOption3.getId()) {
            fragment.prefix = fragment.binding.rbPaymentOption3.getText().toString().trim();
        } else if (checkedId == fragment.binding.rbPaymentOption4.getId()) {
            fragment.prefix = fragment.binding.rbPaymentOption4.getText().toString().trim();
        } else if (checkedId == fragment.binding.rbPaymentOption5.getId()) {
            fragment.prefix = fragment.binding.rbPaymentOption5.getText().toString().trim();
        }
    }
}
