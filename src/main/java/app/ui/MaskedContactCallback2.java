/*
 * Receives the user's email and mobile number, shows them masked in a mobile recharge fragment and
 * keeps the raw values on the fragment.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.talletor.Utility.Utils;

public final class MaskedContactCallback2 implements StringPairCallback {
    public final MobileRechargeFragment fragment;

    public MaskedContactCallback2(MobileRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPair(String email, String mobileNo) {
        fragment.binding.contactDetailsView.setVisibility(View.VISIBLE);
        // An empty value leaves its view's visibility and the matching fragment field as they
        // were.
        if (!TextUtils.isEmpty(email)) {
            fragment.binding.emailView.setVisibility(View.VISIBLE);
            fragment.binding.emailView.setText(Utils.getMaskedEmail(email));
            fragment.email = email;
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            fragment.binding.mobileView.setVisibility(View.VISIBLE);
            fragment.binding.mobileView.setText(Utils.getMaskedMobileNo(mobileNo));
            fragment.mobileNumber = mobileNo;
        }

        // The recharge is submitted whether or not either value was empty. It uses the trimmed
        // number from the input, the fragment's amount, its operator and region codes, a fixed id
        // string and a PaymentDetailsCallback for the result.
        RechargeRequester requester = new RechargeRequester(fragment.getActivity());
        requester.submitRecharge(fragment.binding.numberInput.getText().toString().trim(), fragment.amount,
                fragment.operator.getCode(), fragment.region.getCode(),
                "99aff46f-bdfa-11e7-8376-00155d0a0867", new PaymentDetailsCallback(fragment));
    }
}
