/*
 * Binds one flight-result row's views to a SingleWayAdapter.MyViewHolder and later releases them.
 * The constructor looks up each required view by id in the row's root view, checks its type and
 * stores it in the matching holder field. unbind clears those fields and the target reference, so
 * it must follow construction and may run only once per binder. The target field is the only
 * state, and it doubles as the guard against a second unbind.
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

public class SingleWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards; unbind reads it to tell whether
   * the bindings were already cleared.
   */
  public SingleWayAdapter.MyViewHolder target;

  @UiThread
  public SingleWayAdapter$MyViewHolder_ViewBinding(SingleWayAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the inflated row or the view is not
    // of the given class, and the quoted field name goes into that error message; a layout missing
    // any of these ids therefore fails at holder creation rather than later at bind time.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_depCity, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_depTime, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", CustomTextView.class);
    target.mTxtStop = Utils.findRequiredViewAsType(source, R.id.txt_stop, "field 'mTxtStop'", CustomTextView.class);
    target.mTxtMoreFlights = Utils.findRequiredViewAsType(source, R.id.txt_MoreFlights, "field 'mTxtMoreFlights'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrivalTime, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtNoOfDays = Utils.findRequiredViewAsType(source, R.id.txt_NoOfDays, "field 'mTxtNoOfDays'", CustomTextView.class);
    target.mTxtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'mTxtCost'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWayAdapter.MyViewHolder target = this.target;
    // A second unbind finds the reference already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder fields are cleared, so the guard above trips even
    // if clearing a field were to fail.
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtDepartureCity = null;
    target.mTxtDepartureTime = null;
    target.mTxtDuration = null;
    target.mTxtStop = null;
    target.mTxtMoreFlights = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTime = null;
    target.mTxtNoOfDays = null;
    target.mTxtCost = null;
    target.mTxtPoints = null;
    target.mTxtRefundable = null;
  }
}
