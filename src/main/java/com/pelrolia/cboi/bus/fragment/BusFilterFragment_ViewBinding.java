/*
 * Butter Knife binding for BusFilterFragment: the constructor fills the departure-time, bus-type
 * and operator lists, the price labels and seek bar, the m-ticket checkbox, the apply button and a
 * down-arrow image. unbind nulls them again. Every lookup is required, so the layout must provide
 * each id with a matching view class, or binding fails with a message naming the field.
 */
package com.pelrolia.cboi.bus.fragment;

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

public class BusFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind.
   */
  public BusFilterFragment target;

  @UiThread
  public BusFilterFragment_ViewBinding(BusFilterFragment target, View source) {
    this.target = target;

    // Three separate RecyclerView ids, for departure time, bus type and operator, must all exist
    // in the same layout.
    target.mRecDepartureTime = Utils.findRequiredViewAsType(source, R.id.rec_departure_time, "field 'mRecDepartureTime'", RecyclerView.class);
    target.mRecBusType = Utils.findRequiredViewAsType(source, R.id.rec_bus_type, "field 'mRecBusType'", RecyclerView.class);
    target.mTxtClear = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'mTxtClear'", CustomTextView.class);
    target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", CustomTextView.class);
    target.mTxtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'mTxtMinPrice'", CustomTextView.class);
    target.mTxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'mTxtMaxPrice'", CustomTextView.class);
    // The skPrice1 id fills mSeekPrice and must be an AppCompatSeekBar.
    target.mSeekPrice = Utils.findRequiredViewAsType(source, R.id.skPrice1, "field 'mSeekPrice'", AppCompatSeekBar.class);
    // The operator list's container is bound separately from the list itself.
    target.mLayoutBusOperator = Utils.findRequiredViewAsType(source, R.id.layout_bus_operator, "field 'mLayoutBusOperator'", ConstraintLayout.class);
    target.mRecBusOperator = Utils.findRequiredViewAsType(source, R.id.rec_bus_operator, "field 'mRecBusOperator'", RecyclerView.class);
    // The cbmTicket id must be an AppCompatCheckBox, not a plain CheckBox.
    target.mCheckMTicket = Utils.findRequiredViewAsType(source, R.id.cbmTicket, "field 'mCheckMTicket'", AppCompatCheckBox.class);
    target.mBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'mBtnApplyFilter'", CustomButton.class);
    // The imgDown2 id fills mImgDown and must be a CustomImageView.
    target.mImgDown = Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDown'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusFilterFragment target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set in the constructor are cleared, in the same order they were bound.
    target.mRecDepartureTime = null;
    target.mRecBusType = null;
    target.mTxtClear = null;
    target.mTxtAll = null;
    target.mTxtMinPrice = null;
    target.mTxtMaxPrice = null;
    target.mSeekPrice = null;
    target.mLayoutBusOperator = null;
    target.mRecBusOperator = null;
    target.mCheckMTicket = null;
    target.mBtnApplyFilter = null;
    target.mImgDown = null;
  }
}
