/*
 * Makes a span of text in MobileRechargeFragment clickable. A tap reads two string resources and
 * passes them, with the activity, to Utils.callStaticContentApi to open that static content.
 * Nothing happens if the fragment is no longer attached to an activity.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class FragmentLinkSpan extends ClickableSpan {
    public final MobileRechargeFragment fragment;

    public FragmentLinkSpan(MobileRechargeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MobileRechargeFragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        String formattedBookingUrl = fragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_recharge_booking_policy);
        String shortName = fragment.getString(R.string.elite_sdk_static_content_short_name);
        Utils.callStaticContentApi(formattedBookingUrl, shortName, fragment.getActivity(), null);
    }
}
