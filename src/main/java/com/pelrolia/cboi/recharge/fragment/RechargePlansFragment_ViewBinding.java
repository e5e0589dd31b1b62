/*
 * Ties RechargePlansFragment's RecyclerView field to the view with id recyclerViewRechargePlans in
 * the inflated layout, and sets that field back to null on unbind.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class RechargePlansFragment_ViewBinding implements Unbinder {
  public RechargePlansFragment target;

  @UiThread
  public RechargePlansFragment_ViewBinding(RechargePlansFragment target, View source) {
    this.target = target;

    target.recyclerViewRechargePlans = Utils.findRequiredViewAsType(source, R.id.recyclerViewRechargePlans, "field 'recyclerViewRechargePlans'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePlansFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRechargePlans = null;
  }
}
