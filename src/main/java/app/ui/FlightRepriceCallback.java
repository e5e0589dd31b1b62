/*
 * Handles the reply to a flight review request and decides whether FlightReviewFragment shows a
 * price-change dialog, an alert or the itinerary. When the reply is marked repriced, the search
 * price and the itinerary price are compared. A drop gives a one-button dialog, a rise gives
 * proceed and redo-search buttons, and equal prices follow the same routes check as a reply that
 * was not repriced. A reply without routes raises an alert whose button is this object. Failures
 * toast the exception text, and unsuccessful replies are ignored.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.model.ReviewFlightResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class FlightRepriceCallback implements ApiCallback, DialogInterface.OnClickListener {
    public final FlightReviewFragment fragment;

    public FlightRepriceCallback(FlightReviewFragment flightReviewFragment) {
        this.fragment = flightReviewFragment;
    }

    @Override
    public final void onFailure(AppException exception) {
        Utils.getToastMsg(this.fragment.hostActivity, exception.toString(), 0);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        FlightReviewFragment flightReviewFragment = this.fragment;
        // With no activity, for example after detaching, the reply is dropped.
        if (flightReviewFragment.getActivity() != null) {
            boolean z = false;
            if (commonJsonObjModel == null) {
                return;
            }
            // A successful reply without data is treated like a failed one: the server message is
            // toasted.
            if (!commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null) {
                Utils.getToastMsg(flightReviewFragment.hostActivity, commonJsonObjModel.getMessage(), 0);
                return;
            }
            // The data is assumed to be a ReviewFlightResponseModel.
            ReviewFlightResponseModel reviewFlightResponseModel = (ReviewFlightResponseModel) commonJsonObjModel.getData();
            if (reviewFlightResponseModel == null) {
                Utils.getToastMsg(flightReviewFragment.hostActivity, commonJsonObjModel.getMessage(), 0);
            } else if (reviewFlightResponseModel.isRepriced()) {
                double searchPrice = reviewFlightResponseModel.getSearchPrice();
                double itineraryPrice = reviewFlightResponseModel.getItineraryPrice();
                AlertDialog.Builder builder = new AlertDialog.Builder(flightReviewFragment.getActivity());
                // Price drop, e.g. search 5000 and itinerary 4500: both values are written with
                // two decimals, as 5000.00 and 4500.00. String.format here uses the default
                // locale.
                if (searchPrice > itineraryPrice) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(flightReviewFragment.getString(R.string.elite_sdk_txt_congrats_price));
                    // The search price is written first, then the itinerary price.
                    sb.append(String.format("%.2f", new Object[]{Double.valueOf(searchPrice)}));
                    sb.append("' to 'Rs. ");
                    sb.append(String.format("%.2f", new Object[]{Double.valueOf(itineraryPrice)}));
                    sb.append(flightReviewFragment.getString(R.string.elite_sdk_txt_grab_seat));
                    builder.setMessage(sb.toString());
                    builder.setPositiveButton(flightReviewFragment.getString(R.string.elite_sdk_txt_ok), new ReviewFlightDialogListener(this, reviewFlightResponseModel));
                    builder.create().show();
                } else if (searchPrice < itineraryPrice) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(flightReviewFragment.getString(R.string.elite_sdk_txt_no_price_change));
                    sb2.append(searchPrice);
                    sb2.append("' to 'Rs. ");
                    sb2.append(itineraryPrice);
                    sb2.append("'.\n");
                    sb2.append(flightReviewFragment.getString(R.string.elite_sdk_txt_book_price));
                    builder.setMessage(sb2.toString());
                    builder.setPositiveButton(flightReviewFragment.getString(R.string.elite_sdk_txt_proceed), new ReviewDialogClickListener(this, reviewFlightResponseModel));
                    builder.setNegativeButton(flightReviewFragment.getString(R.string.elite_sdk_txt_redo_search), new ProceedDialogListener(this));
                    builder.create().show();
                } else if (searchPrice == itineraryPrice) {
                    if (((ReviewFlightResponseModel) commonJsonObjModel.getData()).getRoutes() == null) {
                        z = true;
                    }
                    if (z) {
                        Utils.showAlert(flightReviewFragment.hostActivity, commonJsonObjModel.getMessage(), this);
                    } else {
                        flightReviewFragment.openItinerary(reviewFlightResponseModel);
                    }
                }
            } else if (reviewFlightResponseModel.getRoutes() == null) {
                Utils.showAlert(flightReviewFragment.hostActivity, commonJsonObjModel.getMessage(), this);
            } else {
                flightReviewFragment.openItinerary(reviewFlightResponseModel);
            }
        }
    }

    /**
     * Used as the alert's button listener; it only dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
