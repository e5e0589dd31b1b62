/*
 * Binds the filter screen's views to a FlightFilterFragment's fields and clears them later. The
 * constructor resolves each resource id in the source view, checks its class and assigns the
 * result to the matching field, and unbind nulls the same fields. The constructor throws if the
 * layout lacks any listed id or holds the wrong view type under one. unbind throws if the binding
 * was already cleared.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FlightFilterFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to reject a second call.
   */
  public FlightFilterFragment target;

  @UiThread
  public FlightFilterFragment_ViewBinding(FlightFilterFragment target, View source) {
    this.target = target;

    target.mRecStops = Utils.findRequiredViewAsType(source, R.id.rec_stop, "field 'mRecStops'", RecyclerView.class);
    // rec_origin_city and rec_origin_city1, like txt_origin_city and txt_origin_city1, feed fields
    // that differ only by the trailing 1. The id suffix alone decides which field each view lands
    // in.
    target.mRecDepartureCity = Utils.findRequiredViewAsType(source, R.id.rec_origin_city, "field 'mRecDepartureCity'", RecyclerView.class);
    target.mRecDepartureCity1 = Utils.findRequiredViewAsType(source, R.id.rec_origin_city1, "field 'mRecDepartureCity1'", RecyclerView.class);
    target.mTxtClear = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'mTxtClear'", CustomTextView.class);
    target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", CustomTextView.class);
    target.mLayoutFlights = Utils.findRequiredViewAsType(source, R.id.layout_flights, "field 'mLayoutFlights'", ConstraintLayout.class);
    target.mRecAllFlights = Utils.findRequiredViewAsType(source, R.id.rec_all_flights, "field 'mRecAllFlights'", RecyclerView.class);
    target.mTxtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'mTxtMinPrice'", CustomTextView.class);
    target.mTxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'mTxtMaxPrice'", CustomTextView.class);
    target.mTxtMinhrs = Utils.findRequiredViewAsType(source, R.id.txt_min_hrs, "field 'mTxtMinhrs'", CustomTextView.class);
    target.mTxtMaxhrs = Utils.findRequiredViewAsType(source, R.id.txt_max_hrs, "field 'mTxtMaxhrs'", CustomTextView.class);
    target.mTxtMinLayoverHrs = Utils.findRequiredViewAsType(source, R.id.txt_min_layover_hrs, "field 'mTxtMinLayoverHrs'", CustomTextView.class);
    target.mTxtMaxLayoverHrs = Utils.findRequiredViewAsType(source, R.id.txt_max_layover_hrs, "field 'mTxtMaxLayoverHrs'", CustomTextView.class);
    // The view under each of these ids must be an AppCompatSeekBar or a subclass, otherwise the
    // lookup throws.
    target.mSeekPrice = Utils.findRequiredViewAsType(source, R.id.skPrice1, "field 'mSeekPrice'", AppCompatSeekBar.class);
    target.mSeekHrs = Utils.findRequiredViewAsType(source, R.id.skHrs, "field 'mSeekHrs'", AppCompatSeekBar.class);
    target.mSeekLayOver = Utils.findRequiredViewAsType(source, R.id.sklayover, "field 'mSeekLayOver'", AppCompatSeekBar.class);
    target.mCheckHideAirline = Utils.findRequiredViewAsType(source, R.id.cbHideAirline, "field 'mCheckHideAirline'", AppCompatCheckBox.class);
    target.mBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'mBtnApplyFilter'", CustomButton.class);
    target.mTxtOriginCity = Utils.findRequiredViewAsType(source, R.id.txt_origin_city, "field 'mTxtOriginCity'", CustomTextView.class);
    target.mTxtOriginCity1 = Utils.findRequiredViewAsType(source, R.id.txt_origin_city1, "field 'mTxtOriginCity1'", CustomTextView.class);
    // viewDivider2 must be a CustomImageView, not just any View, because the type check uses that
    // class.
    target.mDepartureDivider = Utils.findRequiredViewAsType(source, R.id.viewDivider2, "field 'mDepartureDivider'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and clearing the field before nulling means a repeated call fails at
    // once instead of touching the fragment again.
    FlightFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind. A field added to the constructor needs a matching line here.
    target.mRecStops = null;
    target.mRecDepartureCity = null;
    target.mRecDepartureCity1 = null;
    target.mTxtClear = null;
    target.mTxtAll = null;
    target.mLayoutFlights = null;
    target.mRecAllFlights = null;
    target.mTxtMinPrice = null;
    target.mTxtMaxPrice = null;
    target.mTxtMinhrs = null;
    target.mTxtMaxhrs = null;
    target.mTxtMinLayoverHrs = null;
    target.mTxtMaxLayoverHrs = null;
    target.mSeekPrice = null;
    target.mSeekHrs = null;
    target.mSeekLayOver = null;
    target.mCheckHideAirline = null;
    target.mBtnApplyFilter = null;
    target.mTxtOriginCity = null;
    target.mTxtOriginCity1 = null;
    target.mDepartureDivider = null;
  }
}
