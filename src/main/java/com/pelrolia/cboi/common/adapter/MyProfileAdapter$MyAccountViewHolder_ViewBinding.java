/*
 * Wires a profile menu row to its layout. The constructor finds the icon view and the title view
 * in the row and stores them on the holder, throwing if either is absent or of another type.
 * Unbind nulls both fields and the stored target so the row can be dropped.
 */
package com.pelrolia.cboi.common.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class MyProfileAdapter$MyAccountViewHolder_ViewBinding implements Unbinder {
  public MyProfileAdapter.MyAccountViewHolder target;

  @UiThread
  public MyProfileAdapter$MyAccountViewHolder_ViewBinding(MyProfileAdapter.MyAccountViewHolder target,
      View source) {
    this.target = target;

    target.ivAccountTabIcon = Utils.findRequiredViewAsType(source, R.id.ivAccountTabIcon, "field 'ivAccountTabIcon'", CustomImageView.class);
    target.tvAccountTabTitle = Utils.findRequiredViewAsType(source, R.id.tvAccountTabTitle, "field 'tvAccountTabTitle'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileAdapter.MyAccountViewHolder target = this.target;
    // Unbind works once: the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAccountTabIcon = null;
    target.tvAccountTabTitle = null;
  }
}
