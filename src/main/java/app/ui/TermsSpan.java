/*
 * Clickable text span that requests the e-gift terms and conditions as static content through
 * Utils.callStaticContentApi.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class TermsSpan extends ClickableSpan {
    public final BuyVoucherFragment fragment;

    public TermsSpan(BuyVoucherFragment buyVoucherFragment) {
        this.fragment = buyVoucherFragment;
    }

    @Override
    public void onClick(View view) {
        BuyVoucherFragment buyVoucherFragment = this.fragment;
        // Clicks after the fragment is detached are ignored, since the resources and the API call
        // need its activity.
        if (buyVoucherFragment.getActivity() == null) {
            return;
        }
        Utils.callStaticContentApi(buyVoucherFragment.getActivity().getResources().getString(R.string.static_content_egift_tnc), buyVoucherFragment.getString(R.string.elite_sdk_static_content_short_name), buyVoucherFragment.getActivity(), null);
    }
}
