/*
 * Fills the bus review screen from a booking-review API reply, or shows a toast when the call
 * fails or the server rejects it. onSuccess takes the company, cities, pickup point and total fare
 * from the reply. It takes the drop point, base fare and tax from the fragment's busData. It
 * writes every value through the fragment's binding and stores the fare back in
 * fragment.totalFare.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.BusReviewResponseModel;
import com.talletor.bus.model.CommonBusDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class BusReviewCallback implements ApiCallback {
    public final BusReviewFragment fragment;

    public BusReviewCallback(BusReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull AppException throwable) {
        // The duration 0 equals Toast.LENGTH_SHORT, the same value the other toast in this class
        // uses.
        Utils.getToastMsg(fragment.activity, throwable.toString(), 0);
    }

    @Override
    public void onUnsuccessful(@Nullable CommonJsonObjModel jsonObjModel) {
        // A null envelope falls back to a fixed generic text instead of failing on getMessage.
        Utils.getToastMsg(fragment.activity, jsonObjModel != null ? jsonObjModel.getMessage() : "Something went wrong", 0);
    }

    @Override
    public void onSuccess(@Nullable Object response) {
        CommonJsonObjModel jsonObjModel = (CommonJsonObjModel) response;
        // A null reply, or one whose success flag is false, leaves the screen untouched and shows
        // no message.
        if (jsonObjModel != null && jsonObjModel.isSuccess()) {
            BusReviewFragment fragment = this.fragment;
            // getActivity() is null once the fragment is detached, so view updates are skipped for
            // a screen that is no longer shown; a null data payload is skipped too.
            if (fragment.getActivity() != null && jsonObjModel.getData() != null) {
                BusReviewResponseModel data = (BusReviewResponseModel) jsonObjModel.getData();
                fragment.binding.tvCompanyName.setText(data.getDepBookingDetails().getCompanyName().trim());
                fragment.binding.tvFromCity.setText(data.getDepBookingDetails().getFromCityName().trim());
                fragment.binding.tvToCity.setText(data.getDepBookingDetails().getToCityName().trim());
                fragment.binding.tvPickupPoint.setText(data.getDepBookingDetails().getPickup().getName().trim());
                TextView tvDropPoint = fragment.binding.tvDropPoint;
                CommonBusDataModel busData = fragment.busData;
                // The drop point comes from the selection held in busData, not from the reply.
                tvDropPoint.setText(busData.getmSelectedDropModel().getName().trim());
                // Stored on the fragment, then shown below twice, as the total fare and as the
                // payable amount.
                fragment.totalFare = data.getDepBookingDetails().getTotalFare();
                fragment.binding.fareDetails.tvTotalFare.setText(fragment.getString(R.string.elite_sdk_Rs)
                        + Utils.formatDecimalAndRounded(fragment.getActivity(), Utils.RoundTo2Decimals(fragment.totalFare), "#.##"));
                // Base fare and tax are strings in busData; Double.parseDouble throws
                // NumberFormatException if either, after trimming, is not a number, and that
                // exception escapes this callback.
                fragment.binding.fareDetails.tvBaseFare.setText(fragment.getString(R.string.elite_sdk_Rs) + " "
                        + Utils.formatDecimalAndRounded(fragment.getActivity(), Double.parseDouble(busData.getSingleFare().trim()),
                        "#.##"));
                // Convenience fee, discount and coupon rows are hidden, so only base fare, tax,
                // total and payable amount remain visible.
                fragment.binding.fareDetails.convenienceFeeRow.setVisibility(View.GONE);
                fragment.binding.fareDetails.discountRow.setVisibility(View.GONE);
                fragment.binding.fareDetails.couponRow.setVisibility(View.GONE);
                fragment.binding.fareDetails.tvTax.setText(fragment.getString(R.string.elite_sdk_Rs) + " "
                        + Utils.formatDecimalAndRounded(fragment.getActivity(), Double.parseDouble(busData.getTax().trim()), "#.##"));
                fragment.binding.fareDetails.tvPayableAmount.setText(fragment.getString(R.string.elite_sdk_Rs)
                        + Utils.formatDecimalAndRounded(fragment.getActivity(), Utils.RoundTo2Decimals(fragment.totalFare), "#.##"));
            }
        }
    }
}
