/*
 * Binds the views of a DealsProductDetailsFragment layout into the fragment's fields and attaches
 * click handlers to the filter and sort labels. Each lookup goes through Butter Knife's Utils,
 * which throws if a required id is missing or the view has the wrong type. The filter click copies
 * the fragment's brand lists and price bounds into the arguments of its filterDialog and then
 * shows it. The sort click opens a new SortDialogFragment. unbind() clears the fields and
 * listeners and may run only once.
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

public class DealsProductDetailsFragment_ViewBinding implements Unbinder {
  public DealsProductDetailsFragment target;

  public View filterView;

  public View sortView;

  @UiThread
  public DealsProductDetailsFragment_ViewBinding(final DealsProductDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
     Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
     Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The view is looked up and cast in separate steps so that the same View can be kept in
    // filterView, which unbind() needs to detach the listener after the fragment's field is
    // nulled.
    view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClickOfFilter'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    filterView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not try to show the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Pass the current brand and price state to the filter dialog and show it
        if (target.getActivity() != null) {
          // When the fragment is no longer attached to an activity, the click does nothing.
          Bundle bundle = new Bundle();
          // These keys must match the ones MerchandiseFilterDialog reads in onCreateView. That
          // method dereferences BRAND_LIST and SELECTED_BRAND_LIST directly, so both lists must be
          // non-null here.
          bundle.putStringArrayList("BRAND_LIST", target.brandList);
          bundle.putStringArrayList("SELECTED_BRAND_LIST", target.selectedBrandList);
          bundle.putDouble("MAX_PRICE", target.maxPrice);
          bundle.putDouble("MIN_PRICE", target.minPrice);
          // Arguments are set before show() so they are in place when the dialog builds its view.
          // The same filterDialog instance is reused on every click and must be non-null by then.
          target.filterDialog.setArguments(bundle);
          target.filterDialog.show(target.getChildFragmentManager(), "");
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'openSortDialog'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A fresh SortDialogFragment is created on each click and shown on getFragmentManager().
        // The filter dialog, by contrast, uses the child fragment manager.
        new SortDialogFragment(target).show(target.getFragmentManager(), "sortDialog");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealsProductDetailsFragment target = this.target;
    // A second unbind() finds target already null and fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayProductList = null;
    target.rvProductList = null;
    target.shimmerFrameLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.llEmptyLayout = null;
    target.progressBar = null;
    target.tvFilter = null;
    target.tvSort = null;

    // Listeners are removed through the saved views because the fragment's own view fields were
    // nulled just above.
    filterView.setOnClickListener(null);
    filterView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
