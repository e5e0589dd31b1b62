/*
 * Connects a BannerAdapter to a view. The constructor requires a ShimmerFrameLayout with id
 * shimmerLayout inside source and throws if it is missing or of another type, and unbind()
 * releases the target.
 */
package com.pelrolia.cboi.common.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;

public class BannerAdapter_ViewBinding implements Unbinder {
  public BannerAdapter target;


   @UiThread
   public BannerAdapter_ViewBinding(BannerAdapter target, View source) {
     this.target = target;
     ShimmerFrameLayout shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
     // A second unbind() call throws here, because the first one already set target to null.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     target = null;
   }
 }
