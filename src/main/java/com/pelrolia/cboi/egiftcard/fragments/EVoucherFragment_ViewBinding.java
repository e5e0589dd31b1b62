/*
 * Binds an EVoucherFragment to its layout. It stores the list, shimmer, error image, error text
 * and empty layout on the fragment, and wires the cancel and retry buttons, which are not kept as
 * fragment fields. Cancel sends a back press to the hosting activity. Retry hides the empty layout
 * and calls loadProducts again. unbind clears the fields and both listeners, and throws if called
 * twice.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.view.View;
import android.widget.LinearLayout;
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

public class EVoucherFragment_ViewBinding implements Unbinder {
    public EVoucherFragment target;

    public View btnCancelView;
    public View btnRetryView;

    @UiThread
    public EVoucherFragment_ViewBinding(final EVoucherFragment target, View source) {
        this.target = target;

        target.rvVoucherList = Utils.findRequiredViewAsType(source, R.id.voucherList, "field 'rvVoucherList'", RecyclerView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        // These locals only require that the views exist with the right type; the references are
        // not stored.
        LinearLayout llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        CustomButton btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Without an attached activity, the cancel tap does nothing.
                if (target.getActivity() != null) {
                    target.getActivity().onBackPressed();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        CustomButton btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        btnRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The empty layout is hidden before reloading, so only the shimmer placeholder
                // shows while the request runs.
                target.llEmptyLayout.setVisibility(View.GONE);
                // Retry depends on loadProducts fetching again, which happens only while
                // egvProducts is still empty.
                target.loadProducts();
            }
        });
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EVoucherFragment target = this.target;
        // The target is read and then set to null, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVoucherList = null;
        target.shimmerFrameLayout = null;
        target.ivErrorPic = null;
        target.tvErrorMsg = null;
        target.llEmptyLayout = null;

        // Removing the listeners releases the handlers that hold the fragment.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
    }
}
