/*
 * Copies the seven views of a domestic flight row, found by id in the inflated row, into the
 * matching fields of its view holder, and clears them again later. The constructor must run before
 * unbind, and unbind may run only once because its first call nulls the shared target reference.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class DomesticOriginDestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DomesticOriginDestAdapter.MyViewHolder target;

  @UiThread
  public DomesticOriginDestAdapter$MyViewHolder_ViewBinding(DomesticOriginDestAdapter.MyViewHolder target,
      View source) {
    // Kept so that unbind can find the holder again; setting it to null later marks the bindings
    // as cleared.
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class,
    // and the message names the field, so a layout change fails here at bind time.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtprice, "field 'mTxtPrice'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtDurationStop = Utils.findRequiredViewAsType(source, R.id.txt_duration_stop, "field 'mTxtDurationStop'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomesticOriginDestAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtPrice = null;
    target.mTxtRefundable = null;
    target.mTxtTime = null;
    target.mTxtDurationStop = null;
    target.mTxtPoints = null;
  }
}
