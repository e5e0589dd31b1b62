/*
 * Binding for the user-location holder. The constructor requires a TextView with id tvAddress in
 * source and then throws, and unbind throws IllegalStateException on every call.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class EliteOfferUserLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EliteOfferUserLocationAdapter$ViewHolder target;

  @UiThread
  public EliteOfferUserLocationAdapter$ViewHolder_ViewBinding(
      EliteOfferUserLocationAdapter$ViewHolder target, View source) {
    // findRequiredViewAsType fails when the id is missing or the view is not a TextView.
    TextView addressView = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
