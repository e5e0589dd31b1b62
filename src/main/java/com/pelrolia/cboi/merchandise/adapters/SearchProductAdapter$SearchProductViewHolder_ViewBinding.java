/*
 * Connects a SearchProductAdapter.SearchProductViewHolder to the name, category and item layout
 * views of one row, and clears those fields on unbind. Each lookup throws if the id is missing or
 * the view has the wrong class. unbind throws if it is called a second time.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class SearchProductAdapter$SearchProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses null to detect a repeated call.
   */
  public SearchProductAdapter.SearchProductViewHolder target;

  @UiThread
  public SearchProductAdapter$SearchProductViewHolder_ViewBinding(
      SearchProductAdapter.SearchProductViewHolder target, View source) {
    this.target = target;

    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tvSearchName, "field 'tvSearchName'", TextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", TextView.class);
    target.clSearchItem = Utils.findRequiredViewAsType(source, R.id.clSearchItem, "field 'clSearchItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductAdapter.SearchProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchName = null;
    target.tvProductCategory = null;
    target.clSearchItem = null;
  }
}
