/*
 * Assigns the holder's tvAmount from customTvAmount inside the given view and clears it on unbind.
 * unbind can run only once: target is nulled first, so a second call throws IllegalStateException.
 */
package com.pelrolia.cboi.recharge.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class SuggestedRechargeAdapter$SuggestedRechargeHolder_ViewBinding implements Unbinder {
  public SuggestedRechargeAdapter.SuggestedRechargeHolder target;

  @UiThread
  public SuggestedRechargeAdapter$SuggestedRechargeHolder_ViewBinding(SuggestedRechargeAdapter.SuggestedRechargeHolder target,
      View source) {
    this.target = target;

    // The lookup is limited to source, the row's own view, and it fails if the id is missing there
    // or is not a CustomTextView.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.customTvAmount, "field 'tvAmount'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedRechargeAdapter.SuggestedRechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
  }
}
