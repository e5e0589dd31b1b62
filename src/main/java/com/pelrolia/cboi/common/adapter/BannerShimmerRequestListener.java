/*
 * Glide request listener that updates a banner's ShimmerFrameLayout once an image load ends, on
 * failure and on success alike. Both callbacks call c() on the held layout and clear its view
 * animation.
 */
package com.pelrolia.cboi.common.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerShimmerRequestListener implements RequestListener {
    public final ShimmerFrameLayout shimmerFrameLayout;

    public BannerShimmerRequestListener(ShimmerFrameLayout shimmerFrameLayout) {
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        this.shimmerFrameLayout.c();
        this.shimmerFrameLayout.clearAnimation();
        // Returning false lets Glide go on handling the failure itself, for example by showing any
        // error drawable set on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)resource;
        // On success the layout is first passed to a() with a Shimmer built by
        // AlphaHighlightBuilder, and then gets the same calls as on failure.
        this.shimmerFrameLayout.a((new Shimmer.AlphaHighlightBuilder()).d(1.0F).f(0.0F).a());
        this.shimmerFrameLayout.c();
        this.shimmerFrameLayout.clearAnimation();
        // Returning false leaves Glide to put the loaded resource into the target as usual.
        return false;
    }
}
