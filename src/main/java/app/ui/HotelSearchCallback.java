/*
 * Receives the hotel search reply for a HotelListFragment. Failures and unsuccessful replies show
 * the generic error state. A successful reply with hotels stops the shimmer, stores the search id
 * in the fragment's pendingFilter and binds a new HotelListAdapter built from the fragment's room
 * count and duration. A successful reply with no hotels shows the no-hotel message.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltelin.CentralBank.R;
import com.talletor.hotel.model.HotelListResponseModel;
import com.talletor.hotel.model.Hotels;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class HotelSearchCallback implements ApiCallback {
  public final HotelListFragment fragment;

  public HotelSearchCallback(HotelListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFailure(AppException ex) {
    if (fragment.getActivity() != null) {
      HotelListFragment.showErrorState(fragment, fragment.getString(R.string.elite_sdk_error_text), false);
    }
  }

  @Override
  public final void onUnsuccessful(CommonJsonObjModel model) {
    if (fragment.getActivity() != null) {
      HotelListFragment.showErrorState(fragment, fragment.getString(R.string.elite_sdk_error_text), false);
    }
  }

  @Override
  public final void onSuccess(Object o) {
    CommonJsonObjModel<HotelListResponseModel> model = (CommonJsonObjModel<HotelListResponseModel>) o;
    // A reply that arrives after the fragment has detached is dropped before any view or string
    // access.
    if (fragment.getActivity() == null) return;
    if (model != null && model.isSuccess()) {
      // Empty data and an empty hotel list both lead to the no-hotel state. The hotel list is
      // expected to be non-null whenever data is present.
      if (model.getData() != null && !model.getData().getHotels().isEmpty()) {
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.rvHotels.setVisibility(View.VISIBLE);
        HotelListResponseModel responseModel = model.getData();
        // The reply's hotel search id is stored in the fragment field pendingFilter.
        String pendingFilter = responseModel.getHotelSearchId();
        fragment.pendingFilter = pendingFilter;
        ArrayList<Hotels> hotelList = responseModel.getHotels();
        fragment.hotelAdapter = new HotelListAdapter(fragment.getActivity(), hotelList,
                fragment.roomCount, fragment.duration, fragment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        // The layout manager and the new adapter replace any set by an earlier search.
        fragment.binding.rvHotels.setHasFixedSize(true);
        fragment.binding.rvHotels.setLayoutManager(layoutManager);
        fragment.binding.rvHotels.setAdapter(fragment.hotelAdapter);
      } else {
        // The third argument is true only for this no-results case; every error path passes false.
        HotelListFragment.showErrorState(fragment, fragment.getString(R.string.elite_sdk_no_hotel_found), true);
      }
    } else {
      // The server's own message is shown when present; otherwise, including for a null model, the
      // generic error text is used.
      if (model != null && model.getMessage() != null) {
        HotelListFragment.showErrorState(fragment, model.getMessage(), false);
      } else {
        HotelListFragment.showErrorState(fragment, fragment.getString(R.string.elite_sdk_error_text), false);
      }
    }
  }
}
