/*
 * A clickable text span that, when tapped while its offer fragment is attached, requests the offer
 * terms-and-conditions static page through Utils, passing a NoOpActionListener.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class TncClickableSpan extends ClickableSpan {
    public final OfferDetailFragment fragment;

    public TncClickableSpan(OfferDetailFragment offerDetailFragment) {
        fragment = offerDetailFragment;
    }

    @Override
    public final void onClick(View widget) {
        OfferDetailFragment offerDetailFragment = fragment;
        // A detached fragment has no activity, so a tap then does nothing.
        if (offerDetailFragment.getActivity() != null) {
            Utils.callStaticContentApi(offerDetailFragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_offer_tnc), offerDetailFragment.getString(R.string.elite_sdk_static_content_short_name), offerDetailFragment.getActivity(), new NoOpActionListener());
        }
    }
}
