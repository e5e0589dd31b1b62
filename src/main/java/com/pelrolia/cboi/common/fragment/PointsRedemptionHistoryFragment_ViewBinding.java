/*
 * Connects a PointsRedemptionHistoryFragment to its inflated layout. The constructor looks up six
 * required views by id and expected type and stores them in the fragment's fields. It then
 * attaches debounced click handlers to the retry and cancel buttons. unbind reverses all of this
 * and may run only once per binding.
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

public class PointsRedemptionHistoryFragment_ViewBinding implements Unbinder {
  public PointsRedemptionHistoryFragment target;

  /**
   * Kept so unbind can detach the retry listener; viewCancel is kept for the same reason.
   */
  public View viewRetry;

  public View viewCancel;

  @UiThread
  public PointsRedemptionHistoryFragment_ViewBinding(final PointsRedemptionHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if source lacks the id or the view is not of the stated
    // class, so a layout change shows up here rather than later as a null field.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvRedeemHistory, "field 'rvHistory'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shows the shimmer placeholder and hides the empty-state layout before fetching, so the
        // loading state is visible while fetchRedemptionHistory runs.
        target.shimmerLayout.setVisibility(View.VISIBLE);
        target.llEmptyLayout.setVisibility(View.GONE);
        target.fetchRedemptionHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel leaves the screen through the host activity's back handling rather than by
        // removing the fragment itself.
        target.getActivity().onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsRedemptionHistoryFragment target = this.target;
    // A null target marks the binding as already cleared, so a second call throws instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.shimmerLayout = null;
    target.progressBar = null;
    target.llBtnLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
