/*
 * Connects FlightCancelOrderFragment's bound fields and cancel button to views in the inflated
 * layout, and detaches them again. The constructor looks up each view by id, assigns it to the
 * target's fields and keeps the button view so its listener can be removed later. unbind clears
 * the same fields and the listener, and may run only once per binding.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomRecyclerView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FlightCancelOrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here marks the binding as already released.
   */
  public FlightCancelOrderFragment target;

  public View btnCancelView;

  @UiThread
  public FlightCancelOrderFragment_ViewBinding(final FlightCancelOrderFragment target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the given field when the id is absent, so the
    // layout must contain every one of these views.
    target.viewReturnJourney = Utils.findRequiredView(source, R.id.viewReturnJourney, "field 'viewReturnJourney'");
    target.tvOnwardJourney = Utils.findRequiredViewAsType(source, R.id.tvOnwardJourney, "field 'tvOnwardJourney'", CustomTextView.class);
    target.recyclerOnwardJourney = Utils.findRequiredViewAsType(source, R.id.recyclerOnwardJourney, "field 'recyclerOnwardJourney'", CustomRecyclerView.class);
    target.tvReturnJourney = Utils.findRequiredViewAsType(source, R.id.tvReturnJourney, "field 'tvReturnJourney'", CustomTextView.class);
    target.recyclerReturnJourney = Utils.findRequiredViewAsType(source, R.id.recyclerReturnJourney, "field 'recyclerReturnJourney'", CustomRecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.viewMain = Utils.findRequiredView(source, R.id.viewMain, "field 'viewMain'");
    btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancelTicket'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap calls
    // onClickCancelTicket once.
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCancelTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightCancelOrderFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewReturnJourney = null;
    target.tvOnwardJourney = null;
    target.recyclerOnwardJourney = null;
    target.tvReturnJourney = null;
    target.recyclerReturnJourney = null;
    target.shimmerLayout = null;
    target.viewMain = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
