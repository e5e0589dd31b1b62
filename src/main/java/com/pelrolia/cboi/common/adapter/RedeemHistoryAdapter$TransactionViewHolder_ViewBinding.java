/*
 * Attaches the views of one redemption-history row to the adapter's row holder, and detaches them
 * again. The constructor looks up views by resource id inside the given row view and stores them
 * in the holder's public fields. unbind nulls those same fields and drops the holder reference, so
 * it can succeed only once per binding.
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

public class RedeemHistoryAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  public RedeemHistoryAdapter.TransactionViewHolder target;

  @UiThread
  public RedeemHistoryAdapter$TransactionViewHolder_ViewBinding(RedeemHistoryAdapter.TransactionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks the id or the view is not of the
    // named class; the quoted field name goes into that message.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvBookingType = Utils.findRequiredViewAsType(source, R.id.tvBookingType, "field 'tvBookingType'", TextView.class);
    target.tvEarnAmt = Utils.findRequiredViewAsType(source, R.id.tvEarnAmt, "field 'tvEarnAmt'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    TextView tvTransactionDetail = Utils.findRequiredViewAsType(source, R.id.tvTransactionDetail, "field 'tvTransactionDetail'", TextView.class);
    target.tvTransactionDateTime = Utils.findRequiredViewAsType(source, R.id.tvTransactionDateTime, "field 'tvTransactionDateTime'", TextView.class);
    target.transactionIcon = Utils.findRequiredViewAsType(source, R.id.transactionIcon, "field 'transactionIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemHistoryAdapter.TransactionViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released while the holder object lives on.
    target.tvDetail = null;
    target.tvBookingType = null;
    target.tvEarnAmt = null;
    target.tvStatus = null;
    target.tvTransactionDateTime = null;
    target.transactionIcon = null;
  }
}
