/*
 * Binds the cancellation sheet's views and handles its two buttons. No closes the sheet. Yes
 * switches the sheet into a non-cancellable progress state and sends the first cancellation
 * request through HotelCancelApis. The listeners in HotelCancelApis then take over and close the
 * sheet on failure. unbind detaches everything this constructor attached.
 */
package com.pelrolia.cboi.hotel.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.hotel.model.HotelCancellationRequestResponse;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;

public class HotelCancellationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  public HotelCancellationDialogFragment target;

  public View viewBtnNo;

  public View viewBtnYes;

  @UiThread
  public HotelCancellationDialogFragment_ViewBinding(final HotelCancellationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // This Utils is ButterKnife's helper, not the app's, and it throws when the id is missing from
    // the layout.
    target.txtConfirmationMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtConfirmationMessage'", CustomTextView.class);
    target.llProgressBar = Utils.findRequiredView(source, R.id.llProgressBar, "field 'llProgressBar'");
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onClickNoButton'");
    viewBtnNo = view;
    // Debouncing drops rapid repeat taps, so Yes can't start two cancellation requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onClickYesButton'");
    viewBtnYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Blocks back-press and outside-tap dismissal while the request runs. Only the
        // HotelCancelApis failure paths call dismiss afterwards.
        target.setCancelable(false);
        target.txtConfirmationMessage.setVisibility(View.GONE);
        target.llProgressBar.setVisibility(View.VISIBLE);
        // The fragment's activity becomes the context that is later cast to AppCompatActivity.
        HotelCancelApis apis = new HotelCancelApis(target.getActivity(),target.bookingId,target.orderRef
                ,target);
        // Ask whether the booking can be cancelled
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) apis.context);
        request.setHeaders(FcmExecutors.c0());
        request.setBaseUrl(ApiConfiguration.BASE_URL);
        // The booking id goes in the path, so "B1" gives "Hotel/Cancellation/Request/B1".
        request.setUrl("Hotel/Cancellation/Request/" + apis.bookingId);
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationRequestResponse>>() {});
        // The inner-class listener needs this apis instance to reach its ids and dialog.
        NetworkService.getInstance().callApi(request, apis.new CancelOrderRequestResponses(), false);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelCancellationDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtConfirmationMessage = null;
    target.llProgressBar = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    viewBtnNo.setOnClickListener(null);
    viewBtnNo = null;
    viewBtnYes.setOnClickListener(null);
    viewBtnYes = null;
  }
}
