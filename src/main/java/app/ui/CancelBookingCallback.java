/*
 * Handles the order-details reply for a CancelOrderFragment. Failures and unsuccessful replies
 * show their message as a toast. A successful reply that carries a provider confirmation number
 * starts a GET for cancellation reasons, which CancellationReasonsCallback handles. A successful
 * reply without that number shows a yes/no confirmation dialog instead, and
 * FlightCancelClickListener acts on the answer. Each branch first checks that the fragment still
 * has an activity.
 */
package app.ui;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.model.OrderDetailsResponse;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CancelBookingCallback implements ApiCallback {
  public final CancelOrderFragment fragment;

  public CancelBookingCallback(CancelOrderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFailure(AppException ex) {
    if (fragment.getActivity() != null) {
      Utils.getToastMsg(fragment.getActivity(), ex.getMessage(), Toast.LENGTH_SHORT);
    }
  }

  @Override
  public final void onUnsuccessful(CommonJsonObjModel model) {
    if (fragment.getActivity() != null) {
      Utils.getToastMsg(fragment.getActivity(), model.getMessage(), Toast.LENGTH_SHORT);
    }
  }

  @Override
  public final void onSuccess(Object o) {
    CommonJsonObjModel<OrderDetailsResponse> model = (CommonJsonObjModel<OrderDetailsResponse>) o;
    // Returns early when the fragment is detached, because every branch below needs its activity
    // for getString, toasts, dialogs or the request context.
    if (fragment.getActivity() == null) return;
    if (model != null && model.isSuccess() && model.getData() != null) {
      // The confirmation number becomes the last path segment of the reason-list URL. For example,
      // "X1" gives air/Cancellation/Reason/X1 on the flight API base URL.
      if (!TextUtils.isEmpty(model.getData().getProviderConfirmationNo())) {
        String orderId = model.getData().getProviderConfirmationNo();
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) fragment.getActivity());
        request.setHeaders(ModuleIdParams.getFlightHeaders());
        request.setBaseUrl(AppConfig.flightApiUrl);
        request.setUrl("air/Cancellation/Reason/" + orderId);
        request.setResponseType(new CancellationReasonListType());
        ApiClient.getInstance().get(request,
                new CancellationReasonsCallback(fragment), true);
      } else {
        Utils.showConfirmationDialog(fragment.getActivity(), null,
                fragment.getString(R.string.elite_sdk_cancel_booking_confirmation),
                fragment.getString(R.string.elite_sdk_yes_btn_txt),
                fragment.getString(R.string.elite_sdk_no_btn_txt), true,
                new FlightCancelClickListener(fragment));
      }
    } else {
      // A null model, a false success flag or missing data all end here with the generic error
      // text.
      Utils.getToastMsg(fragment.getActivity(),
              fragment
                      .getString(R.string.elite_sdk_txt_something_went_wrong),
              Toast.LENGTH_SHORT);
    }
  }
}
