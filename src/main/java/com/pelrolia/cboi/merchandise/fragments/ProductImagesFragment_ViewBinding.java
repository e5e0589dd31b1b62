/*
 * Binds and clears the fragment's image view. The constructor looks up the required view in the
 * inflated layout and stores the target, and unbind nulls both, throwing if it is called a second
 * time.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class ProductImagesFragment_ViewBinding implements Unbinder {
  public ProductImagesFragment target;

  @UiThread
  public ProductImagesFragment_ViewBinding(ProductImagesFragment target, View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view field, so a repeat call fails the check above.
    this.target = null;

    target.imgProduct = null;
  }
}
