/*
 * Finds the four plan row views (title, description, amount and the clickable card) inside the
 * row's root view and stores them on a ViewPlanHolder. A missing or wrongly typed view makes the
 * lookup fail. unbind nulls all four and throws IllegalStateException on any later call.
 */
package com.pelrolia.cboi.recharge.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class ViewPlanListAdapter$ViewPlanHolder_ViewBinding implements Unbinder {
  public ViewPlanListAdapter.ViewPlanHolder target;

  @UiThread
  public ViewPlanListAdapter$ViewPlanHolder_ViewBinding(ViewPlanListAdapter.ViewPlanHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    // cardview_recharge_plan in the layout must be a RelativeLayout or a subclass of it, or the
    // typed lookup fails.
    target.cardViewRechargePlan = Utils.findRequiredViewAsType(source, R.id.cardview_recharge_plan, "field 'cardViewRechargePlan'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPlanListAdapter.ViewPlanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvAmount = null;
    target.cardViewRechargePlan = null;
  }
}
