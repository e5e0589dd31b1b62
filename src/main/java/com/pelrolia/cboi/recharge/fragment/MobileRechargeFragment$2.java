/*
 * Clickable span for the second link in the recharge terms text; on tap it passes the
 * booking-policy content string and the short name to Utils.callStaticContentApi with the
 * fragment's activity.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;

public class MobileRechargeFragment$2
extends ClickableSpan {
    public final MobileRechargeFragment fragment;

    public MobileRechargeFragment$2(MobileRechargeFragment mobileRechargeFragment) {
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public void onClick(View view) {
        // With no activity the tap is ignored, since every lookup below goes through it.
        if (fragment.getActivity() == null) {
            return;
        }
        Utils.callStaticContentApi(fragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_recharge_booking_policy), fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity());
    }
}
