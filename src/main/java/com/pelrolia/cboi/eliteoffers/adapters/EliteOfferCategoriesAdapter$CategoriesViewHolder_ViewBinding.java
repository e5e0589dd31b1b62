/*
 * Wires the four views of a category card into an EliteOfferCategoriesAdapter.CategoriesViewHolder
 * and releases them again. The constructor looks up each view by id in source and stores it in the
 * holder's public fields. The layout must therefore contain card_parent, img_category,
 * txt_category_name and txt_category_description, each with the matching view type. unbind clears
 * the stored target before nulling the fields, so a second call fails.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class EliteOfferCategoriesAdapter$CategoriesViewHolder_ViewBinding implements Unbinder {
  public EliteOfferCategoriesAdapter.CategoriesViewHolder target;

  @UiThread
  public EliteOfferCategoriesAdapter$CategoriesViewHolder_ViewBinding(
      EliteOfferCategoriesAdapter.CategoriesViewHolder target, View source) {
    this.target = target;

    target.cardParent = Utils.findRequiredViewAsType(source, R.id.card_parent, "field 'cardParent'", CardView.class);
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'imgCategory'", CustomImageView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txtCategoryName'", CustomTextView.class);
    target.txtCategoryDescription = Utils.findRequiredViewAsType(source, R.id.txt_category_description, "field 'txtCategoryDescription'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EliteOfferCategoriesAdapter.CategoriesViewHolder target = this.target;
    // A null target means unbind already ran; throwing here makes a repeated unbind visible
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardParent = null;
    target.imgCategory = null;
    target.txtCategoryName = null;
    target.txtCategoryDescription = null;
  }
}
