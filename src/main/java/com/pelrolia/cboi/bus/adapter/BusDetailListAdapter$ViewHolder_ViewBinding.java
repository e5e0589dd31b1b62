/*
 * Binds the nine text views of a bus result row holder for ButterKnife, which reaches this class
 * by name when the holder calls ButterKnife.bind, and clears the same fields on unbind.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BusDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BusDetailListAdapter.ViewHolder target;

  @UiThread
  public BusDetailListAdapter$ViewHolder_ViewBinding(BusDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view that isn't a
    // CustomTextView. A layout change that drops or retypes one of these views therefore fails
    // when the row holder is made, not later at bind.
    target.mDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departureCity, "field 'mDepartureCity'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTotalDuration'", CustomTextView.class);
    target.mArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtBusFeature = Utils.findRequiredViewAsType(source, R.id.txt_bus_feature, "field 'mTxtBusFeature'", CustomTextView.class);
    target.mTxtBusPrice = Utils.findRequiredViewAsType(source, R.id.txt_bus_price, "field 'mTxtBusPrice'", CustomTextView.class);
    target.mTxtBusPoint = Utils.findRequiredViewAsType(source, R.id.txt_bus_point, "field 'mTxtBusPoint'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusDetailListAdapter.ViewHolder target = this.target;
    // A binding can be unbound once; a second call throws because target is nulled first. After
    // that, every field is set to null, so the holder no longer refers to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartureCity = null;
    target.mTxtDepartureTime = null;
    target.mTotalDuration = null;
    target.mArrivalCity = null;
    target.mTxtArrivalTime = null;
    target.mTxtBusName = null;
    target.mTxtBusFeature = null;
    target.mTxtBusPrice = null;
    target.mTxtBusPoint = null;
  }
}
