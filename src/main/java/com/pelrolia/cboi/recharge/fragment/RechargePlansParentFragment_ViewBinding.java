/*
 * Connects RechargePlansParentFragment to its inflated layout. It looks up six view fields by id
 * and type, checks that an error image exists without storing it, and attaches click handlers that
 * call onClickRetry and onClickClose. It keeps both button views so that unbind can detach their
 * listeners after it nulls the fragment's fields.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomNonScrollViewPager;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class RechargePlansParentFragment_ViewBinding implements Unbinder {
  public RechargePlansParentFragment target;

  /**
   * Held only so that unbind can remove the click listener set on the retry button; btnCancelView
   * serves the same purpose for cancel.
   */
  public View btnRetryView;

  public View btnCancelView;

  @UiThread
  public RechargePlansParentFragment_ViewBinding(final RechargePlansParentFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPlansTabLayout = Utils.findRequiredViewAsType(source, R.id.viewPlansTabLayout, "field 'viewPlansTabLayout'", TabLayout.class);
    target.viewPlansPager = Utils.findRequiredViewAsType(source, R.id.viewPlansPager, "field 'viewPlansPager'", CustomNonScrollViewPager.class);
    target.shimmerLayoutRechargePlans = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutRechargePlans, "field 'shimmerLayoutRechargePlans'", ShimmerFrameLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // The result is discarded. This call only makes a layout without ivErrorPic fail at bind time.
    Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap does not call onClickRetry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickClose'");
    btnCancelView = view;
    // The cancel button gets the same debouncing, and its click leads to the activity's back
    // handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePlansParentFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPlansTabLayout = null;
    target.viewPlansPager = null;
    target.shimmerLayoutRechargePlans = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;

    // Removing the listeners drops the references to the fragment that the anonymous handlers
    // hold.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
