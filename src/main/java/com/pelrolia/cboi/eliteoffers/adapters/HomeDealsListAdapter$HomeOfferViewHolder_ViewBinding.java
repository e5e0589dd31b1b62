/*
 * Connects a HomeDealsListAdapter.HomeOfferViewHolder to its row. The constructor finds the brand
 * logo view in source and stores it on the holder. unbind clears both the stored holder and that
 * view field.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class HomeDealsListAdapter$HomeOfferViewHolder_ViewBinding implements Unbinder {
  public HomeDealsListAdapter.HomeOfferViewHolder target;

  @UiThread
  public HomeDealsListAdapter$HomeOfferViewHolder_ViewBinding(
      HomeDealsListAdapter.HomeOfferViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no ivBrandLogo view or that view is not a
    // CustomImageView, and its message names the field.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDealsListAdapter.HomeOfferViewHolder target = this.target;
    // target is set to null just below, so a second unbind call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandLogo = null;
  }
}
