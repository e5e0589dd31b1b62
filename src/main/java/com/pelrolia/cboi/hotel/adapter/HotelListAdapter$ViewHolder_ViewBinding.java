/*
 * Looks up each view of a hotel list row in the row's view tree and stores it in the matching
 * field of HotelListAdapter.ViewHolder. The constructor does every lookup at once, and unbind()
 * later clears the same fields. unbind() may run only once per binding: a second call finds target
 * already null and throws.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HotelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind() sets it to null; that null is what marks the bindings as cleared.
   */
  public HotelListAdapter.ViewHolder target;

  @UiThread
  public HotelListAdapter$ViewHolder_ViewBinding(HotelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.hotel_row = Utils.findRequiredViewAsType(source, R.id.hotel_row, "field 'hotel_row'", ConstraintLayout.class);
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.ivHotel, "field 'ivHotel'", CustomImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tvHotelAddress, "field 'tvHotelAddress'", CustomTextView.class);
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tvHotelPrice, "field 'tvHotelPrice'", CustomTextView.class);
    target.tvNightStay = Utils.findRequiredViewAsType(source, R.id.tvNightStay, "field 'tvNightStay'", CustomTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.tvNumberOfRooms = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRooms, "field 'tvNumberOfRooms'", CustomTextView.class);
    target.tvNumberOfFacilities = Utils.findRequiredViewAsType(source, R.id.tvNumberOfFacilities, "field 'tvNumberOfFacilities'", CustomTextView.class);
    target.tvHotelRating = Utils.findRequiredViewAsType(source, R.id.tvHotelRating, "field 'tvHotelRating'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the views can still be
    // cleared after the guard.
    HotelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views alive after unbinding.
    target.hotel_row = null;
    target.ivHotel = null;
    target.tvHotelName = null;
    target.tvHotelAddress = null;
    target.tvHotelPrice = null;
    target.tvNightStay = null;
    target.tvPoints = null;
    target.tvNumberOfRooms = null;
    target.tvNumberOfFacilities = null;
    target.tvHotelRating = null;
  }
}
