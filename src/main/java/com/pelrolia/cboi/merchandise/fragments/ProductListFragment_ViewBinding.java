/*
 * Connects a ProductListFragment to the views of an inflated layout and routes clicks on four of
 * those views to the fragment's handler methods. The constructor looks up each view in the source
 * view by id, checks its type, and stores it in the matching field of the target. The unbind
 * method reverses all of this. It clears the target's view fields and detaches the four click
 * listeners, and it can run only once per binding. The constructor must therefore finish before
 * unbind is called.
 */
package com.pelrolia.cboi.merchandise.fragments;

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

public class ProductListFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null; a null target means the bindings were already
     * cleared.
     */
    public ProductListFragment target;

    /**
     * The clickable views are kept here, separately from the target's fields, so that unbind can
     * remove their listeners afterwards.
     */
    public View viewTvSort;

    public View viewBtnCancel;

    public View viewBtnRetry;

    public View viewTvFilter;

    @UiThread
    public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with the quoted description when the id is missing from the
        // layout or the view has a different type, so a layout change shows up here when the view
        // is created.
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'openSortDialog'");
        target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
        viewTvSort = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the
        // sort dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSortDialog(v);
            }
        });
        target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        // The cast result is not stored because the target has no cancel-button field; the call
        // only checks the view's type before the click handler is attached.
        Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        viewBtnRetry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryApiCall(v);
            }
        });
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClickOfFilter'");
        target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfFilter(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductListFragment target = this.target;
        // A second call to unbind lands here and throws, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProductList = null;
        target.shimmerFrameLayout = null;
        target.tvSort = null;
        target.ivErrorPic = null;
        target.tvErrorMsg = null;
        target.llBtnLayout = null;
        target.llEmptyLayout = null;
        target.relLayProductList = null;
        target.progressBar = null;
        target.tvFilter = null;

        // Removing the listeners stops the views from keeping references to the fragment through
        // the anonymous click handlers after unbinding.
        viewTvSort.setOnClickListener(null);
        viewTvSort = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnRetry.setOnClickListener(null);
        viewBtnRetry = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
    }
}
