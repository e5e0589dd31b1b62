/*
 * Applies a picked contact to OfferReviewFragment: the raw email and mobile are stored on the
 * fragment, while the screen shows only masked forms of them.
 */
package app.ui;

import com.talletor.Utility.Utils;

public final class MaskedContactListener implements StringTripleListener {
    public final OfferReviewFragment fragment;

    public MaskedContactListener(OfferReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(String id, String name, String value) {
        fragment.email  = name;
        fragment.mobile = value;

        // The first argument is shown as the receiver's name.
        fragment.binding.tvReceiverName.setText(id);
        fragment.binding.tvReceiverEmail.setText(Utils.getMaskedEmail(fragment.email));
        fragment.binding.tvReceiverMobile.setText(Utils.getMaskedMobileNo(fragment.mobile));
    }
}
