/*
 * Binds the image and title views of a popular-category row to its holder's fields through
 * ButterKnife, and unbind clears them again.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R$id;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class PopularCategoryAdapter$PopularCategoryViewHolder_ViewBinding implements Unbinder {
  public PopularCategoryAdapter.PopularCategoryViewHolder target;

  @UiThread
  public PopularCategoryAdapter$PopularCategoryViewHolder_ViewBinding(PopularCategoryAdapter.PopularCategoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so both row
    // layouts must contain ivImage and tvTitle as these custom views.
    target.ivImage = Utils.findRequiredViewAsType(source, R$id.ivImage, "field 'ivImage'", CustomImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R$id.tvTitle, "field 'tvTitle'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularCategoryAdapter.PopularCategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
