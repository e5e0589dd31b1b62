/*
 * Binding for TravellerNameAdapter$ViewHolder that only checks the row has a tv_name view of type
 * CustomTextView before throwing; both constructor and unbind always end in an exception.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class TravellerNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TravellerNameAdapter$ViewHolder target;

  @UiThread
  public TravellerNameAdapter$ViewHolder_ViewBinding(TravellerNameAdapter$ViewHolder target,
      View source) {
    // The holder has no field for the name view, so binding never completes
    Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTxtName'", CustomTextView.class);
    // throw null raises a NullPointerException, so the constructor never returns and no target is
    // stored.
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws unconditionally, whatever state the binder is in.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
