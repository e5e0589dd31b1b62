/*
 * Attaches the partner logo, brand name and multiplier label of an affiliate partner row to a
 * HomeAffiliatePartnerAdapter.AffilliateHolder, reading each view by id from source. unbind
 * releases the target before clearing the three fields.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HomeAffiliatePartnerAdapter$AffilliateHolder_ViewBinding implements Unbinder {
  public HomeAffiliatePartnerAdapter.AffilliateHolder target;

  @UiThread
  public HomeAffiliatePartnerAdapter$AffilliateHolder_ViewBinding(
      HomeAffiliatePartnerAdapter.AffilliateHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type, so the row layout
    // must match these three types.
    target.ivAffilliatePartners = Utils.findRequiredViewAsType(source, R.id.ivAffilliatePartners, "field 'ivAffilliatePartners'", CustomImageView.class);
    target.txtBrandName = Utils.findRequiredViewAsType(source, R.id.txt_brand_name, "field 'txtBrandName'", CustomTextView.class);
    target.textMultiplier = Utils.findRequiredViewAsType(source, R.id.text_multiplier, "field 'textMultiplier'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAffiliatePartnerAdapter.AffilliateHolder target = this.target;
    // A cleared target marks an earlier unbind, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAffilliatePartners = null;
    target.txtBrandName = null;
    target.textMultiplier = null;
  }
}
