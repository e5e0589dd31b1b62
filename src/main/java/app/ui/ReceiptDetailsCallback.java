/*
 * Takes the receiver details entered in a dialog and stores them on the offer review fragment,
 * where they are shown.
 */
package app.ui;

import com.talletor.Utility.Utils;

public final class ReceiptDetailsCallback implements StringTripleListener {

    public final OfferReviewFragment fragment;

    public ReceiptDetailsCallback(OfferReviewFragment offerReviewFragment) {
        this.fragment = offerReviewFragment;
    }

    @Override
    public void onClick(String s, String s1, String s2) {
        OfferReviewFragment offerReviewFragment = this.fragment;
        // Email and mobile are stored unmasked for later use; only the name is shown as entered,
        // while email and mobile are shown masked.
        offerReviewFragment.email = s1;
        offerReviewFragment.mobile = s2;
        offerReviewFragment.binding.tvReceiverName.setText(s);
        offerReviewFragment.binding.tvReceiverEmail.setText(Utils.getMaskedEmail(offerReviewFragment.email));
        offerReviewFragment.binding.tvReceiverMobile.setText(Utils.getMaskedMobileNo(offerReviewFragment.mobile));
    }
}
