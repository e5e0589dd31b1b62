/*
 * Clickable span for the first link in the recharge terms text; on tap it passes the
 * terms-and-conditions content string and the short name to Utils.callStaticContentApi with the
 * fragment's activity.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;

public class MobileRechargeFragment$1
extends ClickableSpan {
    public final MobileRechargeFragment fragment;

    public MobileRechargeFragment$1(MobileRechargeFragment mobileRechargeFragment) {
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public void onClick(View view) {
        // A tap after the fragment has left its activity does nothing, because the string lookups
        // and the call all need the activity.
        if (fragment.getActivity() == null) {
            return;
        }
        Utils.callStaticContentApi(fragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_recharge_terms_condition), fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity());
    }
}
