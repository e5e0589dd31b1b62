/*
 * Clickable span that, when tapped, requests the recharge terms and conditions static content
 * through Utils.callStaticContentApi with the host fragment's activity.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class TermsClickableSpan2 extends ClickableSpan {
    public final MobileRechargeFragment host;

    public TermsClickableSpan2(MobileRechargeFragment mobileRechargeFragment) {
        host  = mobileRechargeFragment;
    }

    @Override
    public void onClick(View view) {
        // A tap after the fragment has left its activity is ignored, since getActivity then
        // returns null.
        if (host.getActivity() != null) {
            Utils.callStaticContentApi(host.getActivity().getResources().getString(R.string.elite_sdk_static_content_recharge_terms_condition), host.getString(R.string.elite_sdk_static_content_short_name), host.getActivity(), null);
        }
    }
}
