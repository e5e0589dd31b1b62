/*
 * Binds and clears the ivHotelDetail field of HotelDetailImageViewAdapter.HotelImageViewHolder for
 * ButterKnife, finding the view by the ivHotelDetail id in the row.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R$id;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class HotelDetailImageViewAdapter$HotelImageViewHolder_ViewBinding implements Unbinder {
  public HotelDetailImageViewAdapter.HotelImageViewHolder target;

  @UiThread
  public HotelDetailImageViewAdapter$HotelImageViewHolder_ViewBinding(
      HotelDetailImageViewAdapter.HotelImageViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no such view or if the view is not a CustomImageView.
    target.ivHotelDetail = Utils.findRequiredViewAsType(source, R$id.ivHotelDetail, "field 'ivHotelDetail'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailImageViewAdapter.HotelImageViewHolder target = this.target;
    // Fails on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotelDetail = null;
  }
}
