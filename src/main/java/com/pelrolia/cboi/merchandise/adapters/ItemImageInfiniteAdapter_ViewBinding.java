/*
 * Connects an ItemImageInfiniteAdapter to the banner image and shimmer layout of one page, and
 * later clears those fields. The constructor looks up both views in the page by id and throws if
 * either is missing or of the wrong type.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class ItemImageInfiniteAdapter_ViewBinding implements Unbinder {
  public ItemImageInfiniteAdapter target;

  @UiThread
  public ItemImageInfiniteAdapter_ViewBinding(ItemImageInfiniteAdapter target, View source) {
    this.target = target;

    target.ivItemImage = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivItemImage'", CustomImageView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemImageInfiniteAdapter target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemImage = null;
    target.shimmerFrameLayout = null;
  }
}
