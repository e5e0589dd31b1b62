/*
 * Drives the bus seat screen from the seat-availability reply. Failures, unsuccessful replies and
 * successful replies with data hide the shimmer loader and show the content. A reply with data
 * also shows details and footer, stores the departure seat model and deck info on the fragment,
 * sets up deck tabs when there are two decks and loads the lower deck. Error alerts use this
 * object as their button handler, which dismisses the dialog and sends a back press to the bus
 * activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.BusSeatsAvailResponseModel;
import com.talletor.bus.model.ChartInfoModel;
import com.talletor.bus.model.DeckInfoModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.FailureReason;

public final class SeatChartCallback implements ApiCallback, DialogInterface.OnClickListener {

    public final BusSeatSelectionFragment fragment;
    public SeatChartCallback(BusSeatSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException error) {
        // Skipped entirely while the fragment has no activity, so no alert appears for a detached
        // screen.
        if (this.fragment.getActivity() != null){
            fragment.seatBinding.loaderView.setVisibility(View.GONE);
            fragment.seatBinding.contentBinding.root.setVisibility(View.VISIBLE);
            fragment.seatBinding.loaderView.stopShimmer();
            Utils.showAlert(this.fragment.activity, error.getMessage(), this);
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel unsuccessfulMessage) {
        if (this.fragment.getActivity() != null){
            fragment.seatBinding.loaderView.setVisibility(View.GONE);
            fragment.seatBinding.contentBinding.root.setVisibility(View.VISIBLE);
            fragment.seatBinding.loaderView.stopShimmer();
            // Only the first failure reason is shown; an empty reason list makes get(0) throw
            // IndexOutOfBoundsException.
            Utils.showAlert(this.fragment.activity, ((FailureReason) unsuccessfulMessage.getFailureReasons().get(0)).getMessage(), this);
        }
    }

    @Override
    public void onSuccess(Object object) {
        CommonJsonObjModel objModel = (CommonJsonObjModel) object;
        if (objModel != null && fragment.getActivity() != null) {
            if (objModel.isSuccess() && objModel.getData() != null) {
                Bundle args = fragment.buildTravelBundle();

                // The header view returned here is kept as loadingView so its edit icon can get a
                // click handler further down.
                fragment.loadingView = FlightUtils.setupFlightHeader(
                        fragment.activity,
                        3,
                        args,
                        0,
                        ""
                );
                fragment.seatBinding.loaderView.setVisibility(View.GONE);
                fragment.seatBinding.contentBinding.root.setVisibility(View.VISIBLE);
                fragment.seatBinding.loaderView.stopShimmer();
                BusSeatsAvailResponseModel finalObj = (BusSeatsAvailResponseModel) objModel.getData();

                fragment.seatBinding.detailsView.setVisibility(View.VISIBLE);
                fragment.seatBinding.footerView.setVisibility(View.VISIBLE);

                fragment.seatsAvailDeparture = finalObj.getDepartureModel();

                ChartInfoModel departure = fragment.seatsAvailDeparture.getChartInfo();

                int noOfDecks = (int) departure.getTotalDecks();

                // The first deck entry is always taken as the lower deck, so the deck list must
                // not be empty.
                fragment.lowerDeckInfo = (DeckInfoModel) departure.getDeckInfo().get(0);

                // Tabs appear only when the chart reports more than one deck and the list really
                // holds a second entry. For example, totalDecks 2 with one entry hides the tabs
                // and loads just the lower deck.
                if (noOfDecks > 1) {
                    if (departure.getDeckInfo().size() > 1) {
                        fragment.seatBinding.deckTabsContainer.setVisibility(View.VISIBLE);
                        fragment.upperDeckInfo = (DeckInfoModel) departure.getDeckInfo().get(1);
                        fragment.seatBinding.deckTabs.addTab(fragment.seatBinding.deckTabs.newTab().setText(fragment.getString(R.string.elite_sdk_tab_lower_deck)));
                        fragment.seatBinding.deckTabs.addTab(fragment.seatBinding.deckTabs.newTab().setText(fragment.getString(R.string.elite_sdk_tab_upper_deck)));
                        Utils.dividerForTabLayout(fragment.seatBinding.deckTabs, fragment.activity);
                        fragment.loadLowerDeck();
                        // The selection listener is added after both tabs exist, so selecting the
                        // first tab while adding it does not reach TabSelectionListener2.
                        fragment.seatBinding.deckTabs.addOnTabSelectedListener(new TabSelectionListener2(fragment));
                    } else {
                        fragment.seatBinding.deckTabsContainer.setVisibility(View.GONE);
                        fragment.loadLowerDeck();
                    }
                } else {
                    fragment.seatBinding.deckTabsContainer.setVisibility(View.GONE);
                    fragment.loadLowerDeck();
                }

                // The edit icon gets its handler only when a header view was returned; the header
                // must then contain an edit view or the call throws.
                if (fragment.loadingView != null) {
                    CustomImageView edit = fragment.loadingView.findViewById(R.id.edit);
                    edit.setOnClickListener(new BusSeatClickListener(fragment));
                }
            } else
                Utils.showAlert(fragment.activity, fragment.getString(R.string.elite_sdk_txt_something_went_wrong), this);
        }
    }
    /**
     * Button handler for the error alerts. It closes the dialog and then backs out of this screen;
     * the activity must be a BusActivity.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((BusActivity)this.fragment.getActivity()).getOnBackPressedDispatcher().onBackPressed();
    }
}
