package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.talletor.Utility.Utils;

/**
 * Shows masked contact details on the voucher screen and then submits the request. Each non-empty
 * email or mobile is masked for display and kept unmasked on the fragment. submitRequest runs even
 * when both values are null or empty, and the masked layout is always shown.
 */
public final class MaskedContactCallback implements StringPairCallback {

    public final BuyVoucherFragment fragment;

    public MaskedContactCallback(BuyVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPair(String email, String mobile) {
        this.fragment.binding.maskedLayout.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for null as well as "", so either case leaves the fragment's
        // earlier value in place.
        if (!TextUtils.isEmpty(email)) {
            this.fragment.binding.maskedEmail.setVisibility(View.VISIBLE);
            this.fragment.binding.maskedEmail.setText(Utils.getMaskedEmail(email));
            this.fragment.emailAddress = email;
        }
        if (!TextUtils.isEmpty(mobile)) {
            this.fragment.binding.maskedMobile.setVisibility(View.VISIBLE);
            this.fragment.binding.maskedMobile.setText(Utils.getMaskedMobileNo(mobile));
            this.fragment.mobileNumber = mobile;
        }
        this.fragment.submitRequest();
    }
}
