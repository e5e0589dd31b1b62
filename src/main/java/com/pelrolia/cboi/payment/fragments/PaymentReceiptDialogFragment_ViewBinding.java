/*
 * Generated ButterKnife binding for PaymentReceiptDialogFragment. Its constructor, run by
 * ButterKnife.bind, looks up each required view in the inflated layout, assigns it to the
 * fragment's public fields and attaches click listeners for the cancel button and the back icon.
 * unbind reverses this by clearing the fields and detaching the listeners, and it may run only
 * once.
 */
package com.pelrolia.cboi.payment.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.fragment.FlightCancelOrderFragment;
import com.pelrolia.cboi.hotel.common.HotelCancellationDialogFragment;

public class PaymentReceiptDialogFragment_ViewBinding implements Unbinder {
  public PaymentReceiptDialogFragment target;

  /**
   * Kept, like ivBackView, only so unbind can remove the listener it attached.
   */
  public View btnCancelView;

  public View ivBackView;

  @UiThread
  public PaymentReceiptDialogFragment_ViewBinding(final PaymentReceiptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails at bind time rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancelOrder'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not open two cancel screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cancel target depends on moduleId. One id adds FlightCancelOrderFragment and closes
        // this dialog, another shows HotelCancellationDialogFragment over this dialog while it
        // stays open, and any other id does nothing.
        if(target.moduleId.equals("ba28f740-da29-11e7-960e-00155dc90735")){
          Fragment flightCancelOrderFeagment = new FlightCancelOrderFragment();
          // The order and request ids travel under the keys ORDER_ID and REQUEST_ID. The fragment
          // is then added through the host, which must be an EliteHomeActivity or the cast throws
          // ClassCastException.
          Bundle b = new Bundle();
          b.putString("ORDER_ID",target.orderId);
          b.putString("REQUEST_ID",target.requestId);
          flightCancelOrderFeagment.setArguments(b);
          ((EliteHomeActivity) target.getActivity()).addFragment(flightCancelOrderFeagment, R.id.containerBase, true);
          // This dismiss also runs the fragment's onDismiss.
          target.dismiss();
        }else if(target.moduleId.equals("e1427d3b-db3f-11e7-960e-00155dc90735")){
          HotelCancellationDialogFragment view = new HotelCancellationDialogFragment(target.orderId,target.requestId);
          view.show(target.getActivity().getSupportFragmentManager(),"");
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentReceiptDialogFragment target = this.target;
    // A second call finds target already null and throws, which is why target is cleared before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvToolbarTitle = null;
    target.progressbar = null;
    target.btnCancel = null;

    // Detaching the listeners drops the references to the fragment that the views held through
    // them.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
