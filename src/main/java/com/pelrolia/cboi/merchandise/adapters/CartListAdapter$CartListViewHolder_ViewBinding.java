/*
 * Connects a CartListViewHolder to the views of one cart row and later lets go of them. The
 * constructor looks each view up by id in the row and stores it in the holder's matching field,
 * and unbind clears the same fields. Every lookup must succeed: a missing view, or one of another
 * type, makes the constructor throw, and the quoted field name appears in that error.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class CartListAdapter$CartListViewHolder_ViewBinding implements Unbinder {
  public CartListAdapter.CartListViewHolder target;

  @UiThread
  public CartListAdapter$CartListViewHolder_ViewBinding(CartListAdapter.CartListViewHolder target,
      View source) {
    this.target = target;

    // Fields are filled in the same order that unbind clears them, so adding a view to the holder
    // means adding a lookup here and a null assignment there.
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.ivItemPic, "field 'ivItemPic'", CustomImageView.class);
    target.tvItemDes = Utils.findRequiredViewAsType(source, R.id.tvItemDes, "field 'tvItemDes'", TextView.class);
    target.tvItemAmt = Utils.findRequiredViewAsType(source, R.id.tvItemAmt, "field 'tvItemAmt'", TextView.class);
    // divider is the one view looked up without a type check, because the holder field is a plain
    // View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvItemPoint = Utils.findRequiredViewAsType(source, R.id.tvItemPoint, "field 'tvItemPoint'", TextView.class);
    target.tvItemRemove = Utils.findRequiredViewAsType(source, R.id.tvItemRemove, "field 'tvItemRemove'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btnMinus, "field 'btnMinus'", Button.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", Button.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", ViewGroup.class);
    target.tvItemSaveForLater = Utils.findRequiredViewAsType(source, R.id.tvItemSaveForLater, "field 'tvItemSaveForLater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListAdapter.CartListViewHolder target = this.target;
    // A second unbind call reaches this throw, since the first call nulled target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPic = null;
    target.tvItemDes = null;
    target.tvItemAmt = null;
    target.divider = null;
    target.tvItemPoint = null;
    target.tvItemRemove = null;
    target.tvQuantity = null;
    target.btnMinus = null;
    target.btnPlus = null;
    target.llQuantity = null;
    target.tvItemSaveForLater = null;
  }
}
