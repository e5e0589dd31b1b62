/*
 * Binds the search fragment's result RecyclerView from the given root view and clears that field
 * on unbind. The lookup fails with the field name if the id is missing or the view has another
 * type. unbind throws on a second call because target is nulled the first time.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class EliteOfferSearchFragment_ViewBinding implements Unbinder {
  public EliteOfferSearchFragment target;

  @UiThread
  public EliteOfferSearchFragment_ViewBinding(EliteOfferSearchFragment target, View source) {
    this.target = target;

    target.rvOfferSearch = Utils.findRequiredViewAsType(source, R.id.searchProductList, "field 'rvOfferSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EliteOfferSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfferSearch = null;
  }
}
