/*
 * Binds EarnedPointsFragment's six views by id and attaches debouncing click listeners to the
 * retry and cancel buttons, which call onClickRetry and onClickCancel. Those two buttons are kept
 * only on this binder, not on the fragment, so unbind can detach their listeners. unbind nulls the
 * fragment's view fields, removes the listeners, and throws if it has already run.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;

public class EarnedPointsFragment_ViewBinding implements Unbinder {
  public EarnedPointsFragment target;

  public View retryButtonView;

  public View cancelButtonView;

  @UiThread
  public EarnedPointsFragment_ViewBinding(final EarnedPointsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's class; a layout whose view has a different type throws
    // here instead of leaving a wrongly typed field.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvEarnedHistory, "field 'rvHistory'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    // Retry and cancel are required views: if the layout lacks either one, construction throws,
    // and the message includes the quoted method name.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnedPointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.rvHistory = null;
    target.shimmerLayout = null;
    target.progressBar = null;
    target.llBtnLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    // Detaching the listeners stops a click on a leftover view from reaching onClickRetry or
    // onClickCancel after the fields are gone.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
