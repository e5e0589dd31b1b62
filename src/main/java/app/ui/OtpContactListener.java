/*
 * Receives an email address and a mobile number and shows them masked on the DTH recharge screen,
 * storing the raw values on the fragment. It then submits the recharge with the entered number,
 * the amount and the selected operator's code. The result goes to a PaymentRequestListener.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.talletor.Utility.Utils;

public final class OtpContactListener implements StringPairCallback {
    public final DthRechargeFragment fragment;

    public OtpContactListener(DthRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPair(String email, String mobile) {
        fragment.binding.contactLayout.setVisibility(View.VISIBLE);
        // An empty or null value leaves the matching text hidden and the fragment field unchanged.
        if (!TextUtils.isEmpty(email)) {
            fragment.binding.emailText.setVisibility(View.VISIBLE);
            fragment.binding.emailText.setText(Utils.getMaskedEmail(email));
            fragment.emailId = email;
        }

        if (!TextUtils.isEmpty(mobile)) {
            fragment.binding.mobileText.setVisibility(View.VISIBLE);
            fragment.binding.mobileText.setText(Utils.getMaskedMobileNo(mobile));
            fragment.mobileNumber = mobile;
        }

        // The number and amount are trimmed, so surrounding spaces are not sent.
        RechargeRequester requester = new RechargeRequester(fragment.getActivity());
        requester.submitRecharge(
                fragment.binding.numberInput.getText().toString().trim(),
                fragment.amount.trim(),
                fragment.selectedOperator.getCode(),
                null,
                "f5bd690b-d9cd-11e7-960e-00155dc90735",
                new PaymentRequestListener(fragment)
        );
    }
}
