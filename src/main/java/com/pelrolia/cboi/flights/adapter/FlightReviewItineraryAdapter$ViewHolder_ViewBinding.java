/*
 * Looks up the thirteen views of one itinerary row in the source view and stores them on the
 * holder; unbind nulls them again so the holder no longer refers to the row.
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

public class FlightReviewItineraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; after that, null marks the binding as already
   * cleared.
   */
  public FlightReviewItineraryAdapter.ViewHolder target;

  @UiThread
  public FlightReviewItineraryAdapter$ViewHolder_ViewBinding(
      FlightReviewItineraryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the quoted field, if the id is missing from the row or the
    // view there is not a CustomTextView.
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departureCity, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTxtTotalDuration'", CustomTextView.class);
    target.mTxtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'mTxtClass'", CustomTextView.class);
    target.mTxtDepartureTerminal = Utils.findRequiredViewAsType(source, R.id.txt_terminal, "field 'mTxtDepartureTerminal'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTerminal = Utils.findRequiredViewAsType(source, R.id.txt_arrival_terminal, "field 'mTxtArrivalTerminal'", CustomTextView.class);
    target.mTxtDepartureDate = Utils.findRequiredViewAsType(source, R.id.txt_departure_date, "field 'mTxtDepartureDate'", CustomTextView.class);
    // ivDivider and mImgAirline are both looked up as CustomImageView, so the layout must use that
    // class for both ids.
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", CustomImageView.class);
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'mImgAirline'", CustomImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CustomTextView.class);
    // lstDiv is fetched as a plain View with no cast, so any view class in the layout satisfies
    // this lookup.
    target.lstDiv = Utils.findRequiredView(source, R.id.lstDiv, "field 'lstDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightReviewItineraryAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every holder field drops the holder's references to the row views.
    target.mTxtDepartureTime = null;
    target.mTxtDepartureCity = null;
    target.mTxtTotalDuration = null;
    target.mTxtClass = null;
    target.mTxtDepartureTerminal = null;
    target.mTxtArrivalTime = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTerminal = null;
    target.mTxtDepartureDate = null;
    target.ivDivider = null;
    target.mImgAirline = null;
    target.mTitle = null;
    target.lstDiv = null;
  }
}
