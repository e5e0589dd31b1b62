/*
 * Handles the reply to a bus passenger-details request. A failure or an unsuccessful response
 * becomes a toast on the fragment's activity. A successful response stores the returned request id
 * in the fragment's shared bus data and opens a review screen that carries that data. The callback
 * reads and writes the fragment's fields directly, so it must be built with the fragment that sent
 * the request.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.model.BusPassengerResponseModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class BusPassengerCallback implements ApiCallback {
    public final PassengerDetailsFragment fragment;

    public BusPassengerCallback(PassengerDetailsFragment passengerDetailsFragment) {
        this.fragment = passengerDetailsFragment;
    }

    @Override
    public final void onFailure(AppException exception) {
        PassengerDetailsFragment passengerDetailsFragment = this.fragment;
        Utils.getToastMsg(passengerDetailsFragment.activity, exception.toString(), 0);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel errorResponse) {
        PassengerDetailsFragment passengerDetailsFragment = this.fragment;
        Utils.getToastMsg(passengerDetailsFragment.activity, errorResponse.getMessage(), 0);
    }

    @Override
    public final void onSuccess(Object data) {
        CommonJsonObjModel baseResponse = (CommonJsonObjModel) data;
        PassengerDetailsFragment passengerDetailsFragment = this.fragment;
        // All UI work is skipped once the fragment is detached, because getActivity() then returns
        // null and the cast and transaction below would fail.
        if (passengerDetailsFragment.getActivity() != null) {
            if (baseResponse != null && baseResponse.isSuccess()) {
                Utils.hideKeyboard(passengerDetailsFragment.activity);
                BusPassengerResponseModel busPassengerResponseModel = (BusPassengerResponseModel) baseResponse.getData();
                CommonBusDataModel commonBusDataModel = passengerDetailsFragment.busData;
                // This changes the same busData object the fragment holds, so the fragment also
                // sees the new request id.
                commonBusDataModel.setRequestID(busPassengerResponseModel.getRequestId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("common_bus_data", commonBusDataModel);
                // The cast assumes the host is a BusActivity; any other host throws
                // ClassCastException here.
                BusActivity busActivity = (BusActivity) passengerDetailsFragment.getActivity();
                BusReviewFragment busReviewFragment = new BusReviewFragment(bundle);
                FragmentTransaction transaction = busActivity.getSupportFragmentManager().beginTransaction();
                // Adding rather than replacing, together with the back-stack entry, keeps the
                // passenger screen underneath, so pressing back returns to it.
                transaction.addToBackStack(null);
                transaction.add(R.id.bus_containerBase, busReviewFragment).commit();
                // Contact info is set only after the commit, on the same object already placed in
                // the bundle.
                commonBusDataModel.setContactInfoModel(passengerDetailsFragment.buildContactInfo());
            } else {
                // A null response or a non-success response both fall back to the generic error
                // text.
                Utils.getToastMsg(passengerDetailsFragment.activity, passengerDetailsFragment.getString(R.string.elite_sdk_txt_something_went_wrong), 0);
            }
        }
    }
}
