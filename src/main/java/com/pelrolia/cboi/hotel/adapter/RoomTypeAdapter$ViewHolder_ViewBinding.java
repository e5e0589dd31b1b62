/*
 * Finds the seven views of a room type row and assigns them to RoomTypeAdapter.ViewHolder fields,
 * all in the constructor. unbind() nulls those fields and throws if called a second time.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class RoomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is the only record that the bindings were cleared.
   */
  public RoomTypeAdapter.ViewHolder target;

  @UiThread
  public RoomTypeAdapter$ViewHolder_ViewBinding(RoomTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", CustomTextView.class);
    // The field name and view id differ here: tvInclusions is found by id tvRoomInclusion, and the
    // error message names the field.
    target.tvInclusions = Utils.findRequiredViewAsType(source, R.id.tvRoomInclusion, "field 'tvInclusions'", CustomTextView.class);
    target.tvRoomPrice = Utils.findRequiredViewAsType(source, R.id.tvRoomPrice, "field 'tvRoomPrice'", CustomTextView.class);
    target.tvRoomNightStay = Utils.findRequiredViewAsType(source, R.id.tvRoomNightStay, "field 'tvRoomNightStay'", CustomTextView.class);
    // Must be a RadioButton in the layout, or the typed lookup fails.
    target.roomTypeRadioButton = Utils.findRequiredViewAsType(source, R.id.roomTypeRadioButton, "field 'roomTypeRadioButton'", RadioButton.class);
    target.roomTypeRow = Utils.findRequiredViewAsType(source, R.id.roomTypeRow, "field 'roomTypeRow'", ConstraintLayout.class);
    target.tvCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.tvCancellationPolicy, "field 'tvCancellationPolicy'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local so the views can be cleared after the field is nulled.
    RoomTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder no longer keeps the row's views alive.
    target.tvRoomType = null;
    target.tvInclusions = null;
    target.tvRoomPrice = null;
    target.tvRoomNightStay = null;
    target.roomTypeRadioButton = null;
    target.roomTypeRow = null;
    target.tvCancellationPolicy = null;
  }
}
