/*
 * Connects the nine view fields of a NearByOffersAdapter.NearByViewHolder to child views of a
 * source view, and sets all nine back to null on unbind. The constructor must run first, and
 * unbind may run only once.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R.id;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class NearByOffersAdapter$NearByViewHolder_ViewBinding implements Unbinder {
  public NearByOffersAdapter.NearByViewHolder target;

  @UiThread
  public NearByOffersAdapter$NearByViewHolder_ViewBinding(NearByOffersAdapter.NearByViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. Both the
    // grid and the linear card layouts used by the adapter therefore need every one of these ids.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
    target.tvOfferTag = Utils.findRequiredViewAsType(source, id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
    // The distance and location fields map to the ids tv_distance and ll_location, whose names
    // differ from the field names.
    target.tvDistance = Utils.findRequiredViewAsType(source, id.tv_distance, "field 'tvDistance'", CustomTextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, id.tvStoreAddress, "field 'tvStoreAddress'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByOffersAdapter.NearByViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvOfferTitle = null;
    target.tvKnowMore = null;
    target.tvBuyNow = null;
    target.tvOfferTag = null;
    target.tvDistance = null;
    target.llLocation = null;
    target.tvStoreAddress = null;
  }
}
