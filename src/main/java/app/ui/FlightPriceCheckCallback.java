/*
 * Handles the price-check response for ItineraryFragment. On a successful body while the fragment
 * is attached, the booking-continue and price-changed flags pick the path: start payment, show a
 * price-change dialog after storing the old and updated prices in the fragment, or show an alert
 * with a message. Unsuccessful and failed calls, and any exception thrown while handling, end in a
 * toast. The class is also the click listener for that alert, and its only action is to dismiss
 * it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.model.FlightPriceCheckResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class FlightPriceCheckCallback implements ApiCallback, DialogInterface.OnClickListener {
    public final ItineraryFragment fragment;

    public FlightPriceCheckCallback(ItineraryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object data) {
        CommonJsonObjModel body = (CommonJsonObjModel) data;
        // Nothing is shown once the fragment has no activity, because getString and dialog
        // building need one.
        if (fragment.getActivity() != null) {
            try {
                if (body.isSuccess()) {
                    // Continue with no price change pays at once; continue with a change asks the
                    // user; neither flag gives an alert; a changed price without continue falls
                    // through and shows nothing.
                    if (((FlightPriceCheckResponseModel) body.getData()).isBookingContinue() && !((FlightPriceCheckResponseModel) body.getData()).isPriceChanged()) {
                        fragment.startPayment();
                    } else if (((FlightPriceCheckResponseModel) body.getData()).isPriceChanged() && ((FlightPriceCheckResponseModel) body.getData()).isBookingContinue()) {
                        fragment.pointsPerUnitA = ((FlightPriceCheckResponseModel) body.getData()).getOldPrice();
                        fragment.pointsPerUnitB = ((FlightPriceCheckResponseModel) body.getData()).getUpdatedPrice();
                        AlertDialog.Builder mBuilder = new AlertDialog.Builder(fragment.getActivity());
                        // With old 5000 and updated 4800 the lower price wins: a congratulation
                        // with both prices to two decimals and a single Okay button; equal prices
                        // match neither branch and no dialog appears.
                        if (fragment.pointsPerUnitB < fragment.pointsPerUnitA) {
                            mBuilder.setMessage(fragment.getString(R.string.elite_sdk_txt_congrats_price) + String.format("%.2f", fragment.pointsPerUnitA) + "' to 'Rs." + String.format("%.2f", fragment.pointsPerUnitB) + fragment.getString(R.string.elite_sdk_txt_grab_seat));
                            mBuilder.setPositiveButton("Okay", new DialogOkClickListener(FlightPriceCheckCallback.this));
                            mBuilder.create().show();
                        } else if (fragment.pointsPerUnitB > fragment.pointsPerUnitA) {
                            // A higher price is printed by plain string conversion, not two
                            // decimals; proceed goes to RoundAmountClickListener and redo search
                            // to ExitDialogClickListener.
                            mBuilder.setMessage(fragment.getString(R.string.elite_sdk_txt_no_price_change) + fragment.pointsPerUnitA + "' to 'Rs." + fragment.pointsPerUnitB + "'.\n" + fragment.getString(R.string.elite_sdk_txt_book_price));
                            mBuilder.setPositiveButton(fragment.getString(R.string.elite_sdk_txt_proceed), new RoundAmountClickListener(FlightPriceCheckCallback.this));
                            mBuilder.setNegativeButton(fragment.getString(R.string.elite_sdk_txt_redo_search), new ExitDialogClickListener(FlightPriceCheckCallback.this));
                            mBuilder.create().show();
                        }

                    } else if (!((FlightPriceCheckResponseModel) body.getData()).isPriceChanged() && !((FlightPriceCheckResponseModel) body.getData()).isBookingContinue()) {
                        // Uses the body message unless it is empty, then falls back to the
                        // provider message; a null body message throws here and ends in the
                        // generic toast.
                        String message = (!body.getMessage().equalsIgnoreCase(""))
                                ?body.getMessage()
                                :(((FlightPriceCheckResponseModel) body.getData()).getProviderMessage());
                        Utils.showAlert(fragment.activity,message,FlightPriceCheckCallback.this);
                    }
                } else {
                    Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_txt_something_went_wrong), 0);
                }

            } catch (Exception ignored) {
                Utils.getToastMsg(fragment.activity, fragment.getString(R.string.elite_sdk_txt_something_went_wrong), 0);

            }
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel body) {
        // Unlike onSuccess, neither this path nor onFailure checks that the fragment is still
        // attached.
        Utils.getToastMsg(fragment.activity, body.getMessage(), 0);
    }

    @Override
    public void onFailure(AppException e) {
        Utils.getToastMsg(fragment.activity, e.getMessage(), 0);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
