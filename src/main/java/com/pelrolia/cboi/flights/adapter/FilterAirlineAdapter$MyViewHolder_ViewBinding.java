/*
 * Copies the logo, name, checkbox and cost views of an airline filter row into its view holder's
 * fields, and nulls them again on unbind. Unbind may run only once, because its first call clears
 * the target reference.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FilterAirlineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FilterAirlineAdapter.MyViewHolder target;

  @UiThread
  public FilterAirlineAdapter$MyViewHolder_ViewBinding(FilterAirlineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the field name in the message.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mCheckAirlineName = Utils.findRequiredViewAsType(source, R.id.chck_airline_name, "field 'mCheckAirlineName'", AppCompatCheckBox.class);
    target.mTxtAirlineCost = Utils.findRequiredViewAsType(source, R.id.txt_airline_cost, "field 'mTxtAirlineCost'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAirlineAdapter.MyViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mCheckAirlineName = null;
    target.mTxtAirlineCost = null;
  }
}
