/*
 * Binds the views of the gift-card detail layout onto an EgvDetailFragment's public fields, wires
 * the submit button to its onSubmit handler, and undoes both in unbind(). The constructor looks up
 * each required view by id in the given root view, so a missing or mistyped view fails while
 * binding rather than later. The submit view is kept in viewSubmit so that unbind() can detach its
 * click listener, and unbind() works only once per binding.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class EgvDetailFragment_ViewBinding implements Unbinder {
  public EgvDetailFragment target;

  /**
   * Kept only so unbind() can remove the click listener from the submit button.
   */
  public View viewSubmit;

  @UiThread
  public EgvDetailFragment_ViewBinding(final EgvDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
    // Looked up once and reused: the same view is cast into btnSubmit and also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    // Only checked for presence; the view itself is not kept
    Utils.findRequiredViewAsType(source, R.id.rlEgvDetail, "field 'rlEgvDetail'", ViewGroup.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EgvDetailFragment target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivEgvPic = null;
    target.tabLayout = null;
    target.coordinatorLayout = null;
    target.tvEgvName = null;
    target.btnSubmit = null;
    target.shimmerLayout = null;

    // The anonymous listener holds the fragment, so removing it drops the view's reference back to
    // the fragment.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
