/*
 * Binds and releases the stop-count text, price text and container layout of a stops filter row
 * for FilterStopsAdapter.MyViewHolder, reached through ButterKnife.bind in that holder's
 * constructor; unbind nulls the fields, and only once per binder.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R$id;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FilterStopsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FilterStopsAdapter.MyViewHolder target;

  @UiThread
  public FilterStopsAdapter$MyViewHolder_ViewBinding(FilterStopsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the row view lacks this id or the view found is not a
    // CustomTextView.
    target.mTxtTime = Utils.findRequiredViewAsType(source, R$id.txtTime, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtTimeValue = Utils.findRequiredViewAsType(source, R$id.txtTimeValue, "field 'mTxtTimeValue'", CustomTextView.class);
    target.mMainStopLayout = Utils.findRequiredViewAsType(source, R$id.layout_all_flights, "field 'mMainStopLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterStopsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind fails at the check above rather than clearing
    // twice.
    this.target = null;

    target.mTxtTime = null;
    target.mTxtTimeValue = null;
    target.mMainStopLayout = null;
  }
}
