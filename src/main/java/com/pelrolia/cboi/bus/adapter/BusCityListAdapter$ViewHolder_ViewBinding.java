/*
 * Binds the city name view of a city row holder for ButterKnife, which finds this class by name
 * when the holder calls ButterKnife.bind, and clears that field on unbind.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BusCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BusCityListAdapter.ViewHolder target;

  @UiThread
  public BusCityListAdapter$ViewHolder_ViewBinding(BusCityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'mTvLocationName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusCityListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is dropped after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocationName = null;
  }
}
