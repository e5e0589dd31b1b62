/*
 * Connects a SaveForLaterListAdapter.ViewHolder to the views of one inflated row, and later
 * releases them, as a ButterKnife Unbinder. The constructor looks up each view by id in the source
 * view and stores it in the matching holder field. unbind clears those fields and the stored
 * holder, so nothing here keeps the row's views referenced.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class SaveForLaterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. After that it is null, which marks the bindings as
   * cleared.
   */
  public SaveForLaterListAdapter.ViewHolder target;

  @UiThread
  public SaveForLaterListAdapter$ViewHolder_ViewBinding(SaveForLaterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // change fails at bind time instead of leaving a null field.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
    target.tvItemDes = Utils.findRequiredViewAsType(source, R.id.tvItemDes, "field 'tvItemDes'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", TextView.class);
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
    // The layout must still contain tvQuantity, though no field keeps it
    Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    // The holder field ivItemMoveToCart receives the view with id tvItemMoveToCart, typed as a
    // TextView.
    target.ivItemMoveToCart = Utils.findRequiredViewAsType(source, R.id.tvItemMoveToCart, "field 'ivItemMoveToCart'", TextView.class);
    target.tvProductDiscount = Utils.findRequiredViewAsType(source, R.id.tvProductDiscount, "field 'tvProductDiscount'", TextView.class);
    target.cvItemPic = Utils.findRequiredViewAsType(source, R.id.cvItemPic, "field 'cvItemPic'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveForLaterListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPic = null;
    target.tvItemDes = null;
    target.tvItemAmt = null;
    target.tvItemPoint = null;
    target.ivItemMoveToCart = null;
    target.tvProductDiscount = null;
    target.cvItemPic = null;
  }
}
