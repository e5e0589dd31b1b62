/*
 * Handles the reply to the opted-offers request for OfferPinManager. A successful reply with data
 * clears OfferPinManager.busy and, if the fragment is still attached, shows the number of
 * purchased offers and the total discount, then refills the collected-offers list and its adapter.
 * An empty offer list, an unsuccessful reply, a failure or missing data each hide the offers
 * section when the fragment is attached.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.EliteOptedOffersApiResponse;
import com.talletor.eliteoffers.models.PurchasedOfferDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class OffersResponseCallback implements ApiCallback {

    public final OfferPinManager handler;

    public OffersResponseCallback(OfferPinManager handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object dataModel) {
        CommonJsonObjModel<EliteOptedOffersApiResponse>
                response = (CommonJsonObjModel<EliteOptedOffersApiResponse>) dataModel;
        // Success, a non-null response and non-null data are all required; any other case only
        // hides the section.
        if (response != null && response.isSuccess() && response.getData() != null) {
            // Cleared before the attachment check, so it resets even when the fragment has gone.
            OfferPinManager.busy = false;
            EliteOptedOffersApiResponse data = response.getData();
            // A null activity means the fragment is detached, so no views are touched.
            if (handler.offersHolder.fragment.getActivity() != null) {
                ArrayList<PurchasedOfferDetailsModel> purchasedOffers = data.getPurchasedOfferDetails();
                if (purchasedOffers != null && !data.getPurchasedOfferDetails().isEmpty()) {
                    // Counts are shown as plain text, e.g. three purchased offers display "3".
                    handler.offersHolder.fragment.binding.textOne
                            .setText("" + data.getPurchasedOfferDetails().size());
                    handler.offersHolder.fragment.binding.textSix
                            .setText("" + data.getTotalDiscountAmount());
                    // The list is cleared and refilled in place rather than replaced, then
                    // notifyDataSetChanged redraws the rows.
                    ArrayList optedOffers = handler.offersHolder.fragment.collectedOffers;
                    optedOffers.clear();
                    optedOffers.addAll(data.getPurchasedOfferDetails());
                    handler.offersHolder.fragment.collectedOffersAdapter.notifyDataSetChanged();
                    // Shows the section and its list and hides the shimmer placeholder.
                    handler.offersHolder.fragment.binding.relativeThree.setVisibility(View.VISIBLE);
                    handler.offersHolder.fragment.binding.shimmerFive.setVisibility(View.GONE);
                    handler.offersHolder.fragment.binding.recyclerThree.setVisibility(View.VISIBLE);
                } else {
                    // A reply with no purchased offers hides the whole section.
                    handler.offersHolder.fragment.binding.relativeThree.setVisibility(View.GONE);
                }
            }
        } else {
            if (handler.offersHolder.fragment.getActivity() != null) {
                handler.offersHolder.fragment.binding.relativeThree.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(AppException e) {
        // Request failures hide the section when the fragment is attached.
        if (handler.offersHolder.fragment.getActivity() != null) {
            handler.offersHolder.fragment.binding.relativeThree.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel msg) {
        // An unsuccessful reply hides the section the same way.
        if (handler.offersHolder.fragment.getActivity() != null) {
            handler.offersHolder.fragment.binding.relativeThree.setVisibility(View.GONE);
        }
    }
}
