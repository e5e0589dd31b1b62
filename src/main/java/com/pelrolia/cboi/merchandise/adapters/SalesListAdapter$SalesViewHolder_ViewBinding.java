/*
 * Binds the ten views of a sales product row to SalesViewHolder fields through ButterKnife, and
 * unbind clears them in the same order. The home and full product layouts both bind through this
 * class, so each must contain every id used here.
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

import com.pelrolia.cboi.R$id;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class SalesListAdapter$SalesViewHolder_ViewBinding implements Unbinder {
  public SalesListAdapter.SalesViewHolder target;

  @UiThread
  public SalesListAdapter$SalesViewHolder_ViewBinding(SalesListAdapter.SalesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so a bad
    // layout fails when the holder is created and not when a view is first used.
    target.cvProductItem = Utils.findRequiredViewAsType(source, R$id.cvProductItem, "field 'cvProductItem'", CardView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R$id.ivProductImg, "field 'ivProductImg'", CustomImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R$id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R$id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    // divider uses findRequiredView with no type because the holder field is a plain View.
    target.divider = Utils.findRequiredView(source, R$id.divider, "field 'divider'");
    target.tvProductPoint = Utils.findRequiredViewAsType(source, R$id.tvProductPoint, "field 'tvProductPoint'", TextView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R$id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R$id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    // The layout id cbWishList differs from the field name cbWishListed; the string names the
    // field in the error thrown when the view is missing.
    target.cbWishListed = Utils.findRequiredViewAsType(source, R$id.cbWishList, "field 'cbWishListed'", AppCompatCheckBox.class);
    target.progressBarWishlist = Utils.findRequiredViewAsType(source, R$id.progressBarWishlist, "field 'progressBarWishlist'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesListAdapter.SalesViewHolder target = this.target;
    // unbind may run once; a repeat finds target null and throws IllegalStateException.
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
