/*
 * Binds a traveller row's name text and divider to a TravellerListAdapter.ViewHolder; unbind
 * clears both and the target, and throws if called a second time.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class TravellerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TravellerListAdapter.ViewHolder target;

  @UiThread
  public TravellerListAdapter$ViewHolder_ViewBinding(TravellerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", CustomTextView.class);
    // The divider is looked up as a CustomImageView, so the layout's viewDivider must be that type
    // or binding throws.
    target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.viewDivider, "field 'mViewDivider'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravellerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first lets a repeated unbind hit the guard above.
    this.target = null;

    target.mTxtName = null;
    target.mViewDivider = null;
  }
}
