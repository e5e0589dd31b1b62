/*
 * Looks up each view of WishListMerchandiseFragment's layout, stores the ones the fragment uses
 * into its public fields, and wires the cancel and retry buttons; unbind undoes this. Every lookup
 * is required, so a layout missing one of these ids fails during binding rather than later. The
 * constructor must run on the inflated view before any fragment code touches these fields. unbind
 * works once; a second call throws.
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
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;

public class WishListMerchandiseFragment_ViewBinding
        implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public WishListMerchandiseFragment target;
    /**
     * Kept only so unbind can detach the click listeners.
     */
    public View cancelButtonView;
    public View retryButtonView;

    @UiThread
    public WishListMerchandiseFragment_ViewBinding(final WishListMerchandiseFragment target, View source) {
        this.target = target;
        target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // looked up only so that a missing view fails early; the result is not kept
        CustomImageView ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        LinearLayout llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        // The cast checks the view's type; only the raw view is kept, for unbind.
        CustomButton btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        cancelButtonView = view;
        // DebouncingOnClickListener drops rapid repeat taps; cancel acts as a back press on the
        // host activity, if it is still attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.getActivity() != null) {
                    target.getActivity().onBackPressed();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Hides the empty layout before refetching; the new WishListFetchListener then
                // shows either the list or the message again.
                target.llEmptyLayout.setVisibility(View.GONE);
                new WishListApiManager(new WishListFetchListener(target)).fetchWishList(target.getActivity());
            }
        });
        // Bound after the retry handler is created, which is fine because the handler reads
        // llEmptyLayout only when clicked, by which time it is set.
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WishListMerchandiseFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.relLayProductList = null;
        target.progressBar = null;
        target.rvProductList = null;
        target.shimmerFrameLayout = null;
        target.tvErrorMsg = null;
        target.btnRetry = null;
        target.llEmptyLayout = null;
        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the fragment.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
