/*
 * Wires the heading text, value text and container of a departure-filter row onto a
 * FilterBusDepartureAdapter.MyViewHolder by view id, and later clears them. unbind can run only
 * once: it nulls target, so a second call throws IllegalStateException.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FilterBusDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FilterBusDepartureAdapter.MyViewHolder target;

  @UiThread
  public FilterBusDepartureAdapter$MyViewHolder_ViewBinding(
      FilterBusDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is absent from source or the view has
    // another class.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBusDepartureAdapter.MyViewHolder target = this.target;
    // The null check turns a double unbind into an explicit error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}
