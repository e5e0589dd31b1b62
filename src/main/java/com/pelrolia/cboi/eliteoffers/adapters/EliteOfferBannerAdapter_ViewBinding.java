/*
 * Points the banner adapter's shimmerFrameLayout and ivBanner fields at the views in one inflated
 * page, throwing if either id is missing or has another type. unbind clears both fields and the
 * target, and a second unbind call throws IllegalStateException.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;

public class EliteOfferBannerAdapter_ViewBinding implements Unbinder {
    public EliteOfferBannerAdapter target;

    @UiThread
    public EliteOfferBannerAdapter_ViewBinding(EliteOfferBannerAdapter target, View source) {
        this.target = target;

        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EliteOfferBannerAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shimmerFrameLayout = null;
        target.ivBanner = null;
    }
}
