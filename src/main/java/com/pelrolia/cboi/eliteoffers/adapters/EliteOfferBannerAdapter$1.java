/*
 * Glide request listener for one banner page, holding that page's shimmer layout. On success it
 * gives the layout a new alpha-highlight shimmer built with 1.0 and 0.0, calls c() on it and
 * clears any view animation. On failure it does the same without replacing the shimmer. Both
 * callbacks return false, so Glide still goes on to set the loaded or error image on the target.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class EliteOfferBannerAdapter$1 implements RequestListener {
    public final ShimmerFrameLayout shimmerLayout;

    public EliteOfferBannerAdapter$1(ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable d = (Drawable)resource;
        this.shimmerLayout.setShimmer(new Shimmer.AlphaHighlightBuilder().d(1.0F).f(0.0F).a());
        this.shimmerLayout.c();
        this.shimmerLayout.clearAnimation();
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        this.shimmerLayout.c();
        this.shimmerLayout.clearAnimation();
        return false;
    }
}
