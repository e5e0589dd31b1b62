/*
 * Binds SearchProductFragment's result list. The constructor stores the RecyclerView found by id
 * into the fragment, and unbind clears that field.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
  public SearchProductFragment target;

  @UiThread
  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    target.searchProductList = Utils.findRequiredViewAsType(source, R.id.searchProductList, "field 'searchProductList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductFragment target = this.target;
    // A second unbind throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchProductList = null;
  }
}
