/*
 * Connects an EarnPointViewHolder to its row view. The constructor looks up each required view by
 * id, checks its type, and stores the booking type, points, detail, date and transaction icon
 * views in the holder's fields. A missing or mistyped view makes the lookup throw, so the row
 * layout must contain every id named here, earnTypeIcon included. unbind() may run only once, and
 * it sets the holder's view fields back to null.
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
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class EarnPointAdapter$EarnPointViewHolder_ViewBinding implements Unbinder {
  public EarnPointAdapter.EarnPointViewHolder target;

  @UiThread
  public EarnPointAdapter$EarnPointViewHolder_ViewBinding(EarnPointAdapter.EarnPointViewHolder target,
      View source) {
    this.target = target;

    target.tvBookingType = Utils.findRequiredViewAsType(source, R.id.tvBookingType, "field 'tvBookingType'", TextView.class);
    target.tvEarnedPoints = Utils.findRequiredViewAsType(source, R.id.tvEarnedPoints, "field 'tvEarnedPoints'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.transactionIcon = Utils.findRequiredViewAsType(source, R.id.transactionIcon, "field 'transactionIcon'", ImageView.class);
    CustomImageView earnTypeIcon = Utils.findRequiredViewAsType(source, R.id.earnTypeIcon, "field 'earnTypeIcon'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnPointAdapter.EarnPointViewHolder target = this.target;
    // Guards against a second unbind(), which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookingType = null;
    target.tvEarnedPoints = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.transactionIcon = null;
  }
}
