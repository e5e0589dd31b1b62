/*
 * Binds the flight review fragment's flight list and add-traveller button from the inflated layout
 * into its fields, and nulls them again on unbind, which throws IllegalStateException if called a
 * second time.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;

public class FlightReviewFragment_ViewBinding implements Unbinder {
  public FlightReviewFragment target;

  @UiThread
  public FlightReviewFragment_ViewBinding(FlightReviewFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or its view is of another class, so the layout must
    // contain both.
    target.mRecFlights = Utils.findRequiredViewAsType(source, R.id.recFlights, "field 'mRecFlights'", RecyclerView.class);
    target.mBtnAddTravellerDetail = Utils.findRequiredViewAsType(source, R.id.btn_add_traveller, "field 'mBtnAddTravellerDetail'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecFlights = null;
    target.mBtnAddTravellerDetail = null;
  }
}
