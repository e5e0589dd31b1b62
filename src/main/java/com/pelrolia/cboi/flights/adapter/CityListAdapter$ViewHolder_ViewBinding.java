/*
 * Wires the two text views of a city-list row holder to their views in the row layout, and clears
 * them again on unbind.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CityListAdapter.ViewHolder target;

  @UiThread
  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source and the view to be a CustomTextView, or it
    // throws; the quoted field name appears in that error.
    target.mTxtCityName = Utils.findRequiredViewAsType(source, R.id.txtCityName, "field 'mTxtCityName'", CustomTextView.class);
    target.mTxtAirportName = Utils.findRequiredViewAsType(source, R.id.txtAirportName, "field 'mTxtAirportName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.ViewHolder target = this.target;
    // Unbind works once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCityName = null;
    target.mTxtAirportName = null;
  }
}
