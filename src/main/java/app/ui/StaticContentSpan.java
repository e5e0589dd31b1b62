/*
 * Clickable text span for the DTH recharge screen. When tapped, it requests the recharge
 * booking-policy static content through Utils.callStaticContentApi, passing strings from resources
 * and the host activity.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class StaticContentSpan extends ClickableSpan {
    public final DthRechargeFragment fragment;

    public StaticContentSpan(DthRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // A tap is ignored once the fragment is detached, because the resources come from the
        // activity.
        if (fragment.getActivity() == null) {
            return;
        }
        Utils.callStaticContentApi(
                fragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_recharge_booking_policy),
                fragment.getString(R.string.elite_sdk_static_content_short_name),
                fragment.getActivity(),
                null
        );
    }
}
