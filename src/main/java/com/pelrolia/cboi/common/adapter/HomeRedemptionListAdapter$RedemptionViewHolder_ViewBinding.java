/*
 * Wires a redemption option row to its layout. The constructor finds the title text view and the
 * image view in the row and stores them on the holder, failing if either is missing. Unbind nulls
 * both fields and the stored target.
 */
package com.pelrolia.cboi.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class HomeRedemptionListAdapter$RedemptionViewHolder_ViewBinding implements Unbinder {
  public HomeRedemptionListAdapter.RedemptionViewHolder target;

  @UiThread
  public HomeRedemptionListAdapter$RedemptionViewHolder_ViewBinding(
      HomeRedemptionListAdapter.RedemptionViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRedemptionListAdapter.RedemptionViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
  }
}
