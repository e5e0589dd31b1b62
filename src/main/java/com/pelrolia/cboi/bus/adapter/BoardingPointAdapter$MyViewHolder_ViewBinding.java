/*
 * Binds and clears the view fields of a boarding point row holder for ButterKnife, which reaches
 * this class by name when the holder's constructor calls ButterKnife.bind.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BoardingPointAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public BoardingPointAdapter.MyViewHolder target;

  @UiThread
  public BoardingPointAdapter$MyViewHolder_ViewBinding(BoardingPointAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so a
    // layout change fails when the holder is created rather than later at bind.
    target.mRadioPlaceSelected = Utils.findRequiredViewAsType(source, R.id.radio_place_selected, "field 'mRadioPlaceSelected'", AppCompatRadioButton.class);
    target.mTxtTiming = Utils.findRequiredViewAsType(source, R.id.txt_bus_timing, "field 'mTxtTiming'", CustomTextView.class);
    // The divider is only checked to exist; no field receives it, so unbind has nothing to clear
    // for it.
    Utils.findRequiredView(source, R.id.viewDivider, "field 'divider'");
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardingPointAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioPlaceSelected = null;
    target.mTxtTiming = null;
    target.mMainLayout = null;
  }
}
