/*
 * Connects a HomePageDealsAdapter.DealsHolder to its row by finding the ivDeals image view in
 * source and storing it on the holder. unbind clears the holder reference and that field, and
 * throws if it is called twice.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

public class HomePageDealsAdapter$DealsHolder_ViewBinding implements Unbinder {
  public HomePageDealsAdapter.DealsHolder target;

  @UiThread
  public HomePageDealsAdapter$DealsHolder_ViewBinding(HomePageDealsAdapter.DealsHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no ivDeals view or that view is not a CustomImageView.
    target.ivDeals = Utils.findRequiredViewAsType(source, R.id.ivDeals, "field 'ivDeals'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDealsAdapter.DealsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeals = null;
  }
}
