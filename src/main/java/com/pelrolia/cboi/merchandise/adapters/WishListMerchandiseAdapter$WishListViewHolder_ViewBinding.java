/*
 * Looks up each row view of a wish-list item in an inflated layout and stores it in the holder's
 * public fields, then releases those references on request. The constructor must run first, with
 * the row's root view as source. unbind() then nulls every field it set, along with the stored
 * holder, so a second unbind() fails rather than running silently.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class WishListMerchandiseAdapter$WishListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks bindings that were already
   * cleared.
   */
  public WishListMerchandiseAdapter.WishListViewHolder target;

  @UiThread
  public WishListMerchandiseAdapter$WishListViewHolder_ViewBinding(
      WishListMerchandiseAdapter.WishListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class; the quoted field name appears in that error message.
    target.cvProductItem = Utils.findRequiredViewAsType(source, R.id.cvProductItem, "field 'cvProductItem'", CardView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.ivProductImg, "field 'ivProductImg'", CustomImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    // The divider is fetched without a cast because its field is a plain View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvProductPoint = Utils.findRequiredViewAsType(source, R.id.tvProductPoint, "field 'tvProductPoint'", TextView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    // The layout id cbWishList is stored in the field named cbWishListed.
    target.cbWishListed = Utils.findRequiredViewAsType(source, R.id.cbWishList, "field 'cbWishListed'", AppCompatCheckBox.class);
    target.progressBarWishlist = Utils.findRequiredViewAsType(source, R.id.progressBarWishlist, "field 'progressBarWishlist'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListMerchandiseAdapter.WishListViewHolder target = this.target;
    // Rejects a second unbind() instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvProductItem = null;
    target.ivProductImg = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.divider = null;
    target.tvProductPoint = null;
    target.tvProductDiscount = null;
    target.tvOriginalPrice = null;
    target.cbWishListed = null;
    target.progressBarWishlist = null;
  }
}
