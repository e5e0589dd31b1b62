/*
 * Binds and releases the time text, value text and container layout of a return-flight filter row
 * for FilterReturnDepartureAdapter.MyViewHolder, reached through ButterKnife.bind in that holder's
 * constructor. The constructor fills the fields from the row view; unbind nulls them, and a binder
 * can be unbound only once.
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

public class FilterReturnDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FilterReturnDepartureAdapter.MyViewHolder target;

  @UiThread
  public FilterReturnDepartureAdapter$MyViewHolder_ViewBinding(
      FilterReturnDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field named
    // in the message.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R$id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R$id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R$id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterReturnDepartureAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}
