/*
 * Binds the views of an EliteOfferListFragment from a given root view, wires its two buttons, and
 * releases everything in unbind. The constructor looks up each required view by id, checks its
 * type, and assigns it straight into the fragment's fields. The cancel button asks the host
 * activity to go back, and the retry button hides the empty layout, resets the offers and fetches
 * again. unbind must run only once: it clears the fragment's fields, detaches both click
 * listeners, and throws if called a second time.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.AutoScrollViewPager;
import com.pelrolia.cboi.common.customviews.CustomButton;

public class EliteOfferListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can clear the fragment's fields; null means the bindings were already
   * cleared.
   */
  public EliteOfferListFragment target;

  /**
   * Kept only so unbind can remove the cancel listener, because this button is not stored on the
   * fragment.
   */
  public View viewBtnCancel;

  public View viewBtnRetry;

  @UiThread
  public EliteOfferListFragment_ViewBinding(final EliteOfferListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent from source or
    // the view has another type, so a layout change surfaces here rather than as a later null.
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rvOfferList, "field 'rvOfferList'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The cast result is discarded; the call only checks that the view is a CustomButton.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one is
    // handled, so a double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity is null while the fragment is detached, so a tap does nothing then.
        if (target.getActivity() != null && target.getActivity() != null) {
          target.getActivity().onBackPressed();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    viewBtnRetry = view;
    // The empty layout is hidden first, and the list state is reset before the new fetch starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llEmptyLayout.setVisibility(View.GONE);
        target.resetOffers();
        target.fetchOffers();
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", AutoScrollViewPager.class);
    target.tlDots = Utils.findRequiredViewAsType(source, R.id.tlDots, "field 'tlDots'", TabLayout.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EliteOfferListFragment target = this.target;
    // Guards against a second unbind; target is nulled next, so any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvBanner = null;
    target.rvOfferList = null;
    target.shimmerLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;
    target.progressBar = null;
    target.relLayProductList = null;
    target.flBanner = null;
    target.vpBanner = null;
    target.tlDots = null;
    target.llBtnLayout = null;

    // The listeners capture the fragment, so they are removed to stop the buttons from keeping it
    // reachable.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}
