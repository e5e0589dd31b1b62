/*
 * Connects a HomeOfferAdapter.HomeOfferViewHolder to its offer card. The constructor looks up
 * eight views in source and stores each one on the matching holder field. unbind drops the holder
 * reference and sets every one of those fields back to null, so the holder no longer points at the
 * card's views.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HomeOfferAdapter$HomeOfferViewHolder_ViewBinding implements Unbinder {
  public HomeOfferAdapter.HomeOfferViewHolder target;

  @UiThread
  public HomeOfferAdapter$HomeOfferViewHolder_ViewBinding(
      HomeOfferAdapter.HomeOfferViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the card layout or the view is not of the given
    // class, and the message names the field. A layout change therefore fails at bind time rather
    // than as a null later.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
    // Here the layout id is cb_pinned while the field is cbPinned; the id must match the layout
    // and the field must match the holder.
    target.cbPinned = Utils.findRequiredViewAsType(source, R.id.cb_pinned, "field 'cbPinned'", AppCompatCheckBox.class);
    target.textMultiplier = Utils.findRequiredViewAsType(source, R.id.text_multiplier, "field 'textMultiplier'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOfferAdapter.HomeOfferViewHolder target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvOfferTitle = null;
    target.tvKnowMore = null;
    target.tvBuyNow = null;
    target.tvOfferTag = null;
    target.cbPinned = null;
    target.textMultiplier = null;
  }
}
