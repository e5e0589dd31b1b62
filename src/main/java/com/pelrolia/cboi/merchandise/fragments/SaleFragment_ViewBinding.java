/*
 * Binds SaleFragment's layout. The constructor looks up each view by id in the given root and
 * stores it in the fragment's fields. It also attaches click handlers to the cancel, retry, sort
 * and filter views, and keeps those four views here so unbind can detach their listeners later.
 * The handlers read the fragment's state when clicked, not when bound.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class SaleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  public SaleFragment target;

  /**
   * Held only so unbind can remove the listener; the cancel button itself is never stored on the
   * fragment.
   */
  public View viewBtnCancel;

  public View viewBtnRetry;

  public View viewTvSort;

  public View viewTvFilter;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // Required lookup: a missing id fails binding at once, with this description in the error.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    // The cast result is discarded; the call only checks that the view is a CustomButton.
    Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    viewBtnCancel = view;
    // Cancel hands off to the host activity's back handling and does nothing once the fragment is
    // detached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.getActivity() != null) {
          target.getActivity().onBackPressed();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // llEmptyLayout is assigned later in this constructor, but no click can arrive before
        // binding finishes, so it is set by then.
        target.llEmptyLayout.setVisibility(View.GONE);
        // Clearing first makes the reload start from an empty list rather than append to stale
        // results; the current page, sort and filter values are passed through unchanged.
        target.productList.clear();
        target.loadProducts(target.categoryId, target.pageNumber, target.sortField, target.sortDirection,
                target.brandFilter, target.priceFromFilter, target.priceToFilter, target.discountFromFilter,
                target.discountToFilter);
      }
    });
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'openSortDialog'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A fresh dialog is built on every tap, handed the fragment itself and shown under the tag
        // sortDialog.
        new SortDialogFragment(target).show(target.getFragmentManager(), "sortDialog");
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClickOfFilter'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.getActivity() != null) {
          // The filter dialog instance is reused; each tap rebuilds its arguments from the
          // fragment's current brand lists and price bounds, so it opens with the latest values.
          Bundle bundle = new Bundle();
          bundle.putStringArrayList("BRAND_LIST", target.brandList);
          bundle.putStringArrayList("SELECTED_BRAND_LIST", target.selectedBrandList);
          bundle.putDouble("MAX_PRICE", target.maxPrice);
          bundle.putDouble("MIN_PRICE", target.minPrice);
          target.filterDialog.setArguments(bundle);
          target.filterDialog.show(target.getChildFragmentManager(), "");
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFragment target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment stop holding its old view tree.
    target.rvProductList = null;
    target.shimmerFrameLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.llEmptyLayout = null;
    target.relLayProductList = null;
    target.progressBar = null;
    target.tvSort = null;
    target.tvFilter = null;

    // Each anonymous listener captures the fragment, so a view that lived on would otherwise keep
    // the fragment reachable.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
  }
}
