/*
 * Connects the fragment's fields to views in the inflated layout. The constructor looks up each id
 * in source, checks its type and assigns it to target, then attaches debounced click listeners
 * that call addToCart and gotoCart. unbind reverses this: it nulls every bound field, detaches
 * both listeners, and may run only once. ButterKnife.bind in onCreateView creates this class
 * through its naming convention.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.EliteSdkLoopingViewPager;
import com.pelrolia.cboi.common.pageindicatorview.PageIndicatorView;

/**
 * Implements Unbinder so the caller can release the bindings.
 */
public class ProductDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    public ProductDetailFragment target;

    /**
     * Both button views are kept so unbind can remove their click listeners.
     */
    public View btnAddCartView;

    public View btnGotoCartView;

    /**
     * Must run on the UI thread after the layout is inflated, since every lookup searches source.
     */
    @UiThread
    public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type; the quoted text names the field in that message.
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.tvItemDetail = Utils.findRequiredViewAsType(source, R.id.tvItemDetail, "field 'tvItemDetail'", TextView.class);
        target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
        target.tvDetailLabel = Utils.findRequiredViewAsType(source, R.id.tvDetailLabel, "field 'tvDetailLabel'", TextView.class);
        target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tvShippingPrice, "field 'tvShippingPrice'", TextView.class);
        target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shippingLayout, "field 'shippingLayout'", ConstraintLayout.class);
        target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // One lookup serves both the field and the click handler, so its message names both.
        view = Utils.findRequiredView(source, R.id.btnAddCart, "field 'btnAddCart' and method 'addToCart'");
        target.btnAddCart = Utils.castView(view, R.id.btnAddCart, "field 'btnAddCart'", Button.class);
        btnAddCartView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a rapid double tap calls addToCart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addToCart(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGotoCart, "field 'btnGotoCart' and method 'gotoCart'");
        target.btnGotoCart = Utils.castView(view, R.id.btnGotoCart, "field 'btnGotoCart'", Button.class);
        btnGotoCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCart(p0);
            }
        });
        target.cbWishList = Utils.findRequiredViewAsType(source, R.id.cbWishList, "field 'cbWishList'", AppCompatCheckBox.class);
        target.progressBarWishlist = Utils.findRequiredViewAsType(source, R.id.progressBarWishlist, "field 'progressBarWishlist'", ProgressBar.class);
        view = Utils.findRequiredViewAsType(source, R.id.flItemImage, "field 'flItemImage'", FrameLayout.class);
        target.vpItemImage = Utils.findRequiredViewAsType(source, R.id.vpItemImage, "field 'vpItemImage'", EliteSdkLoopingViewPager.class);
        target.indicatorItemImage = Utils.findRequiredViewAsType(source, R.id.indicatorItemImage, "field 'indicatorItemImage'", PageIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailFragment target = this.target;
        // A second unbind throws here instead of failing later on the null button views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemName = null;
        target.tvItemDetail = null;
        target.tvItemPrice = null;
        target.divider = null;
        target.tvItemPoint = null;
        target.tvOriginalPrice = null;
        target.tvDetailLabel = null;
        target.tvShippingPrice = null;
        target.shippingLayout = null;
        target.tvProductDiscount = null;
        target.nestedScrollView = null;
        target.shimmerFrameLayout = null;
        target.btnAddCart = null;
        target.btnGotoCart = null;
        target.cbWishList = null;
        target.progressBarWishlist = null;
        target.vpItemImage = null;
        target.indicatorItemImage = null;

        // Removing the listeners stops the button views from holding the captured fragment through
        // them.
        btnAddCartView.setOnClickListener(null);
        btnAddCartView = null;
        btnGotoCartView.setOnClickListener(null);
        btnGotoCartView = null;
    }
}
