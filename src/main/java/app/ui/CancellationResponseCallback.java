/*
 * Handles the reply to a flight cancellation-details request for CancelOrderFragment. Transport
 * failures and unsuccessful replies only show their message as a toast. A successful reply with
 * passengers is stored on the fragment and fills the onward passenger list. For a
 * non-international booking with a second flight, it also fills a return list. The shimmer
 * placeholder is then replaced by the content. A successful reply with no passengers shows its
 * message and leaves the screen.
 */
package app.ui;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.model.FlightCancellationResponseModel;
import com.talletor.flights.model.FlightDetails;
import com.talletor.flights.model.PaxDetails;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CancellationResponseCallback implements ApiCallback {
    public final CancelOrderFragment fragment;

    public CancellationResponseCallback(CancelOrderFragment cancelOrderFragment) {
        this.fragment = cancelOrderFragment;
    }

    @Override
    public final void onFailure(AppException appException) {
        Utils.getToastMsg(this.fragment.getActivity(), appException.getMessage(), 1);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        Utils.getToastMsg(this.fragment.getActivity(), commonJsonObjModel.getMessage(), 1);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        CancelOrderFragment cancelOrderFragment = this.fragment;
        // Stops when the fragment has no activity, so a reply that arrives after the screen has
        // closed touches no views.
        if (cancelOrderFragment.getActivity() == null || commonJsonObjModel == null) {
            return;
        }
        if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
            if (((FlightCancellationResponseModel) commonJsonObjModel.getData()).getPaxDetails() != null && !((FlightCancellationResponseModel) commonJsonObjModel.getData()).getPaxDetails().isEmpty()) {
                // The international flag is stored as sameAsOnward, and a true value hides the
                // return section below, so an international booking gets a single passenger list.
                cancelOrderFragment.sameAsOnward = ((FlightCancellationResponseModel) commonJsonObjModel.getData()).isInternational();
                cancelOrderFragment.paxDetails = ((FlightCancellationResponseModel) commonJsonObjModel.getData()).getPaxDetails();
                // The onward list is built with true and the return list with false, both over the
                // same paxDetails list.
                PaxCancelAdapter paxCancelAdapter = new PaxCancelAdapter(cancelOrderFragment.paxDetails, true);
                // The title comes from the first passenger's first flight. For from DEL and to BOM
                // it reads: the select-passenger text, DEL, the to text, BOM, joined by single
                // spaces.
                cancelOrderFragment.binding.onwardTitleText.setText(cancelOrderFragment.getString(R.string.elite_sdk_select_passenger_for) + " " + ((FlightDetails) ((PaxDetails) cancelOrderFragment.paxDetails.get(0)).getFlightDetails().get(0)).getFrom() + " " + cancelOrderFragment.getString(R.string.elite_sdk_text_to) + " " + ((FlightDetails) ((PaxDetails) cancelOrderFragment.paxDetails.get(0)).getFlightDetails().get(0)).getTo());
                cancelOrderFragment.binding.onwardPaxList.setAdapter(paxCancelAdapter);
                // The return section needs a non-international booking and at least two flights on
                // the first passenger; the second flight supplies its title.
                if (!cancelOrderFragment.sameAsOnward && ((PaxDetails) cancelOrderFragment.paxDetails.get(0)).getFlightDetails().size() > 1) {
                    cancelOrderFragment.binding.returnLayout.setVisibility(View.VISIBLE);
                    cancelOrderFragment.binding.returnTitleText.setText(cancelOrderFragment.getString(R.string.elite_sdk_select_passenger_for) + " " + ((FlightDetails) ((PaxDetails) cancelOrderFragment.paxDetails.get(0)).getFlightDetails().get(1)).getFrom() + " " + cancelOrderFragment.getString(R.string.elite_sdk_text_to) + " " + ((FlightDetails) ((PaxDetails) cancelOrderFragment.paxDetails.get(0)).getFlightDetails().get(1)).getTo());
                    cancelOrderFragment.binding.returnPaxList.setAdapter(new PaxCancelAdapter(cancelOrderFragment.paxDetails, false));
                } else {
                    cancelOrderFragment.binding.returnLayout.setVisibility(View.GONE);
                }
                cancelOrderFragment.binding.shimmerLayout.stopShimmer();
                cancelOrderFragment.binding.shimmerLayout.setVisibility(View.GONE);
                cancelOrderFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                return;
            }
            Utils.getToastMsg(cancelOrderFragment.getActivity(), commonJsonObjModel.getMessage(), 0);
            // With no passengers, the screen is popped through the back dispatcher as if Back were
            // pressed.
            cancelOrderFragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        // Reached when isSuccess is false or data is null; the screen stays and the shimmer is not
        // stopped.
        Utils.getToastMsg(cancelOrderFragment.getActivity(), commonJsonObjModel.getMessage(), 1);
    }
}
