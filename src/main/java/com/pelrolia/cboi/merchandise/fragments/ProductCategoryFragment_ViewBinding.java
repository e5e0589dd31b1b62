/*
 * Connects ProductCategoryFragment's view fields to the views in its inflated layout and wires the
 * cancel and retry buttons; unbind undoes all of it. The constructor looks up each view by id and
 * throws if any is absent or has the wrong type. unbind may run only once per binding.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
    @UiThread
    public ProductCategoryFragment_ViewBinding(final ProductCategoryFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // source or the view has another class.
        target.elvCategoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'elvCategoryList'", ExpandableListView.class);
        target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        // The button is held only by this binding, not by the fragment, so unbind can detach its
        // listener.
        viewBtnCancel = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        // Only checks that the view is a CustomButton; the cast result is not stored.
        Utils.castView(viewBtnCancel, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run the
        // action twice.
        viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.getActivity() != null) {
                    target.getActivity().onBackPressed();
                }
            }
        });
        viewBtnRetry = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
        Utils.castView(viewBtnRetry, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
        viewBtnRetry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Retry runs the whole category request again, and loadCategories shows the
                // shimmer.
                target.llEmptyLayout.setVisibility(View.GONE);
                target.loadCategories();
            }
        });
        target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
        target.shimmerProductCategory = Utils.findRequiredViewAsType(source, R.id.shimmer_product_category, "field 'shimmerProductCategory'", ShimmerFrameLayout.class);
    }

    private ProductCategoryFragment target;

    private View viewBtnCancel;
    private View viewBtnRetry;

    @Override
    @CallSuper
    public void unbind() {
        ProductCategoryFragment target = this.target;
        // target is cleared first, so a second unbind call fails here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elvCategoryList = null;
        target.ivErrorPic = null;
        target.tvErrorMsg = null;
        target.llBtnLayout = null;
        target.llEmptyLayout = null;
        target.shimmerProductCategory = null;

        // Clearing the listeners drops their reference to the fragment, which they reach through
        // target.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnRetry.setOnClickListener(null);
        viewBtnRetry = null;
    }
}
