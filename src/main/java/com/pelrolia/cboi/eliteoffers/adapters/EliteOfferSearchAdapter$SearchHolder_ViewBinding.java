/*
 * Connects the two text views of a search result row to an EliteOfferSearchAdapter.SearchHolder,
 * taking them by id from source into the holder's public fields. unbind drops the target reference
 * first and then clears both fields, so the holder no longer refers to the views.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class EliteOfferSearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  public EliteOfferSearchAdapter.SearchHolder target;

  @UiThread
  public EliteOfferSearchAdapter$SearchHolder_ViewBinding(EliteOfferSearchAdapter.SearchHolder target,
      View source) {
    this.target = target;

    target.txtSearchName = Utils.findRequiredViewAsType(source, R.id.tvSearchName, "field 'txtSearchName'", CustomTextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EliteOfferSearchAdapter.SearchHolder target = this.target;
    // Throws on a second unbind because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearchName = null;
    target.tvProductCategory = null;
  }
}
