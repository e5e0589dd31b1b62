/*
 * Connects the logo image and name text fields of a HomeSellableOffersAdapter.ExclusiveViewHolder
 * to child views of a given source view, and clears both fields again when unbound.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R.id;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HomeSellableOffersAdapter$ExclusiveViewHolder_ViewBinding implements Unbinder {
  public HomeSellableOffersAdapter.ExclusiveViewHolder target;

  @UiThread
  public HomeSellableOffersAdapter$ExclusiveViewHolder_ViewBinding(
      HomeSellableOffersAdapter.ExclusiveViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain both ids.
    target.ivOffersLogo = Utils.findRequiredViewAsType(source, id.ivOffersLogo, "field 'ivOffersLogo'", CustomImageView.class);
    target.txtOffersName = Utils.findRequiredViewAsType(source, id.txtOffersName, "field 'txtOffersName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSellableOffersAdapter.ExclusiveViewHolder target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOffersLogo = null;
    target.txtOffersName = null;
  }
}
