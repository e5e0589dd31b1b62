/*
 * Wires the three views of a dropping-point row onto a DroppingPointAdapter.MyViewHolder by view
 * id, and later clears them. The constructor must run before unbind, and unbind works only once,
 * because it nulls target and a second call throws.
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

public class DroppingPointAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public DroppingPointAdapter.MyViewHolder target;

  @UiThread
  public DroppingPointAdapter$MyViewHolder_ViewBinding(DroppingPointAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view is not of the given class.
    target.mRadioPlaceSelected = Utils.findRequiredViewAsType(source, R.id.radio_place_selected, "field 'mRadioPlaceSelected'", AppCompatRadioButton.class);
    target.mTxtTiming = Utils.findRequiredViewAsType(source, R.id.txt_bus_timing, "field 'mTxtTiming'", CustomTextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DroppingPointAdapter.MyViewHolder target = this.target;
    // Clearing target first means a repeat unbind reports the misuse instead of silently
    // re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioPlaceSelected = null;
    target.mTxtTiming = null;
    target.mMainLayout = null;
  }
}
