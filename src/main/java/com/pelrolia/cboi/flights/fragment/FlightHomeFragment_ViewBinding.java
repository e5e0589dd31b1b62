/*
 * Binds the fragment's pager, tab layout and search button from the inflated view, and ButterKnife
 * fails at once if a view is missing or of the wrong type. unbind sets the three fields back to
 * null.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomNonScrollViewPager;

public class FlightHomeFragment_ViewBinding implements Unbinder {
  public FlightHomeFragment target;

  @UiThread
  public FlightHomeFragment_ViewBinding(FlightHomeFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomNonScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mBtnSearchFlights = Utils.findRequiredViewAsType(source, R.id.btnSearchFlights, "field 'mBtnSearchFlights'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightHomeFragment target = this.target;
    // The target is cleared below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mBtnSearchFlights = null;
  }
}
