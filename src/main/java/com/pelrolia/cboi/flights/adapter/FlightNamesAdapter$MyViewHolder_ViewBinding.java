/*
 * Looks up the three views of one flight-name row inside the source view and stores them on the
 * holder, then nulls them on unbind so the holder stops referring to that row's views.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FlightNamesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FlightNamesAdapter.MyViewHolder target;

  @UiThread
  public FlightNamesAdapter$MyViewHolder_ViewBinding(FlightNamesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error.
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txtAirlineName, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtAirlinePrice = Utils.findRequiredViewAsType(source, R.id.txtAirlinePrice, "field 'mTxtAirlinePrice'", CustomTextView.class);
    target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightNamesAdapter.MyViewHolder target = this.target;
    // A second unbind throws rather than passing quietly, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAirlineName = null;
    target.mTxtAirlinePrice = null;
    target.mLayoutAllFlights = null;
  }
}
