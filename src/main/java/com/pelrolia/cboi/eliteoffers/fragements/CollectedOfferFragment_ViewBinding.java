/*
 * Binds the collected-offers list into the fragment's field and clears it in unbind. The lookup
 * throws if the layout lacks a RecyclerView with that id. A second unbind throws because target is
 * nulled on the first.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class CollectedOfferFragment_ViewBinding implements Unbinder {
  public CollectedOfferFragment target;

  @UiThread
  public CollectedOfferFragment_ViewBinding(CollectedOfferFragment target, View source) {
    this.target = target;

    target.rvCollectedOffers = Utils.findRequiredViewAsType(source, R.id.rv_collected_offers, "field 'rvCollectedOffers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectedOffers = null;
  }
}
