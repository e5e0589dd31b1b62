/*
 * Wires a search-result row to its layout: the constructor finds the name text view inside the row
 * and stores it on the holder, and unbind clears both that field and the held target so the row
 * can be dropped.
 */
package com.pelrolia.cboi.common.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class GlobalSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GlobalSearchAdapter.ViewHolder target;

  @UiThread
  public GlobalSearchAdapter$ViewHolder_ViewBinding(GlobalSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchAdapter.ViewHolder target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
