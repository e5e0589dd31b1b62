/*
 * Looks up the provider-fee value text of a mini fare-rule row as a CustomTextView for
 * FlightMiniFareRuleAdapter$ViewHolder.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R$id;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FlightMiniFareRuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FlightMiniFareRuleAdapter$ViewHolder target;

  @UiThread
  public FlightMiniFareRuleAdapter$ViewHolder_ViewBinding(FlightMiniFareRuleAdapter$ViewHolder target,
      View source) {
    // The lookup throws, naming field 'mTxtProviderFeeValue', if the id is missing or the view
    // found is not a CustomTextView.
    CustomTextView providerFeeValue = Utils.findRequiredViewAsType(source, R$id.txt_provider_fee_value, "field 'mTxtProviderFeeValue'", CustomTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
