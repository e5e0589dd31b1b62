/*
 * Connects an EliteSdkBannerInfiniteAdapter to an inflated banner page. The constructor finds
 * ivBanner as a CustomImageView and shimmerLayout as a ShimmerFrameLayout in source, throws if
 * either is missing or of another type, and stores both in the adapter's fields. unbind() may run
 * only once, and it sets both fields to null.
 */
package com.pelrolia.cboi.common.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class EliteSdkBannerInfiniteAdapter_ViewBinding implements Unbinder {
  public EliteSdkBannerInfiniteAdapter target;

  @UiThread
  public EliteSdkBannerInfiniteAdapter_ViewBinding(EliteSdkBannerInfiniteAdapter target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", CustomImageView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EliteSdkBannerInfiniteAdapter target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.shimmerFrameLayout = null;
  }
}
