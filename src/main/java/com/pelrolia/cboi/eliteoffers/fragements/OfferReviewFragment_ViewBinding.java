/*
 * Connects OfferReviewFragment's layout to its view fields and click handlers. The constructor
 * runs when the fragment calls ButterKnife.bind. It looks up each required view by resource id,
 * stores it in the fragment's public fields, and wires three views to OnPaymentClick,
 * onAddNewDetailsClick and onEditDetailsClick. unbind reverses all of this and may be called only
 * once.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class OfferReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  public OfferReviewFragment target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  public View btnMakePaymentView;
  public View tvAddNewDetailsView;
  public View tvEditDetailsView;

  @UiThread
  public OfferReviewFragment_ViewBinding(final OfferReviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, if the
    // layout lacks the id or the view has another type.
    target.tvReceEmail = Utils.findRequiredViewAsType(source, R.id.tvReceipEmail, "field 'tvReceEmail'", CustomTextView.class);
    target.tvReceName = Utils.findRequiredViewAsType(source, R.id.tvReceipName, "field 'tvReceName'", CustomTextView.class);
    target.tvReceMobile = Utils.findRequiredViewAsType(source, R.id.tvReceipMobile, "field 'tvReceMobile'", CustomTextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'tvReceiverName'", CustomTextView.class);
    target.tvReceiverEmail = Utils.findRequiredViewAsType(source, R.id.tvReceiverEmail, "field 'tvReceiverEmail'", CustomTextView.class);
    target.tvReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tvReceiverMobile, "field 'tvReceiverMobile'", CustomTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.tvTotalAmtSumm = Utils.findRequiredViewAsType(source, R.id.tvTotalAmtSumm, "field 'tvTotalAmtSumm'", CustomTextView.class);
    target.tvTotalAmtTobe = Utils.findRequiredViewAsType(source, R.id.tvTotalAmtTobe, "field 'tvTotalAmtTobe'", CustomTextView.class);
    target.tvTotalPointTobe = Utils.findRequiredViewAsType(source, R.id.tvTotalPointTobe, "field 'tvTotalPointTobe'", CustomTextView.class);
    target.tvOfferQuantity = Utils.findRequiredViewAsType(source, R.id.tvOfferQuantity, "field 'tvOfferQuantity'", CustomTextView.class);
    target.tvOfferName = Utils.findRequiredViewAsType(source, R.id.tvOfferName, "field 'tvOfferName'", CustomTextView.class);
    target.ivOfferLogo = Utils.findRequiredViewAsType(source, R.id.ivOfferLogo, "field 'ivOfferLogo'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnMakePayment, "method 'OnPaymentClick'");
    btnMakePaymentView = view;
    // DebouncingOnClickListener ignores further taps until the current click is handled, so a
    // quick double tap on the payment button sends one booking request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPaymentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddNewDetails, "method 'onAddNewDetailsClick'");
    tvAddNewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewDetailsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditDetails, "method 'onEditDetailsClick'");
    tvEditDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditDetailsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferReviewFragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped first; the local copy is used for the cleanup below.
    this.target = null;

    // Clearing the fragment's fields stops it holding views from a layout that may already be
    // gone.
    target.tvReceEmail = null;
    target.tvReceName = null;
    target.tvReceMobile = null;
    target.tvReceiverName = null;
    target.tvReceiverEmail = null;
    target.tvReceiverMobile = null;
    target.tvAmount = null;
    target.tvPoints = null;
    target.tvTotalAmtSumm = null;
    target.tvTotalAmtTobe = null;
    target.tvTotalPointTobe = null;
    target.tvOfferQuantity = null;
    target.tvOfferName = null;
    target.ivOfferLogo = null;

    // Removing the listeners drops their references to the fragment, so a stray click cannot reach
    // it after unbinding.
    btnMakePaymentView.setOnClickListener(null);
    btnMakePaymentView = null;
    tvAddNewDetailsView.setOnClickListener(null);
    tvAddNewDetailsView = null;
    tvEditDetailsView.setOnClickListener(null);
    tvEditDetailsView = null;
  }
}
