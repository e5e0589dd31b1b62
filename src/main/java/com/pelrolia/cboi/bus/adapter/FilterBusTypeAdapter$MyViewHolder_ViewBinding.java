/*
 * Wires the bus-name text, cost text and checkbox of a bus-type filter row onto a
 * FilterBusTypeAdapter.MyViewHolder by view id, and later clears them. A second unbind call
 * throws, because the first one nulls target.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FilterBusTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FilterBusTypeAdapter.MyViewHolder target;

  @UiThread
  public FilterBusTypeAdapter$MyViewHolder_ViewBinding(FilterBusTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if source lacks the id or the view is not the requested
    // class.
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtBusCost = Utils.findRequiredViewAsType(source, R.id.txt_bus_cost, "field 'mTxtBusCost'", CustomTextView.class);
    target.mCheckBus = Utils.findRequiredViewAsType(source, R.id.chck_bus, "field 'mCheckBus'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBusTypeAdapter.MyViewHolder target = this.target;
    // Detects a repeated unbind and throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBusName = null;
    target.mTxtBusCost = null;
    target.mCheckBus = null;
  }
}
