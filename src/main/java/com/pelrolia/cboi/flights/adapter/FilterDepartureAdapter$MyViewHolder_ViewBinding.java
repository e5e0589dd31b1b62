/*
 * Binds and releases the three views of a departure filter row for
 * FilterDepartureAdapter.MyViewHolder, which reaches this binder through ButterKnife.bind in its
 * constructor. The constructor fills the holder's fields from the row view, and unbind nulls them
 * again; each binder can be unbound once.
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

public class FilterDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FilterDepartureAdapter.MyViewHolder target;

  @UiThread
  public FilterDepartureAdapter$MyViewHolder_ViewBinding(FilterDepartureAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the row view lacks
    // the id or holds a view of another type.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R$id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R$id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R$id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDepartureAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes a second unbind call fail at the null check
    // above instead of clearing the fields again.
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}
