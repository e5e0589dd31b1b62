/*
 * Binds and clears the tvLocation field of HotelDestinationListAdapter.ViewHolder for ButterKnife,
 * finding the tvLocationName view in the row.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R$id;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HotelDestinationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HotelDestinationListAdapter.ViewHolder target;

  @UiThread
  public HotelDestinationListAdapter$ViewHolder_ViewBinding(
      HotelDestinationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this view or if the view is not a CustomTextView.
    target.tvLocation = Utils.findRequiredViewAsType(source, R$id.tvLocationName, "field 'tvLocation'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDestinationListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
  }
}
