/*
 * Connects BusHomeFragment's view fields to the views in an inflated layout and later clears them.
 * The constructor looks up each view by id and type, and unbind nulls the same fields, so the
 * fragment must not use those fields after unbinding.
 */
package com.pelrolia.cboi.bus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BusHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  public BusHomeFragment target;

  @UiThread
  public BusHomeFragment_ViewBinding(BusHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has another type;
    // the quoted text names the field in that error.
    target.mTilCityFrom = Utils.findRequiredViewAsType(source, R.id.tilCityFrom, "field 'mTilCityFrom'", TextInputLayout.class);
    target.mLinFromCity = Utils.findRequiredViewAsType(source, R.id.linFromCity, "field 'mLinFromCity'", LinearLayout.class);
    target.mEdtCityFrom = Utils.findRequiredViewAsType(source, R.id.etCityFrom, "field 'mEdtCityFrom'", TextInputEditText.class);
    target.mLinToCity = Utils.findRequiredViewAsType(source, R.id.linToCity, "field 'mLinToCity'", LinearLayout.class);
    target.mLinTravelDate = Utils.findRequiredViewAsType(source, R.id.linDate, "field 'mLinTravelDate'", LinearLayout.class);
    // This view and the two at imgTravelDate and tilTavelDate are looked up and type-checked but
    // kept only in locals, so the layout must still contain them though no field receives them.
    TextInputLayout tilCityTo = Utils.findRequiredViewAsType(source, R.id.tilCityTo, "field 'mTilCityTo'", TextInputLayout.class);
    target.mEdtCityTo = Utils.findRequiredViewAsType(source, R.id.etCityTo, "field 'mEdtCityTo'", TextInputEditText.class);
    target.mImgReverse = Utils.findRequiredViewAsType(source, R.id.imgReverse, "field 'mImgReverse'", CustomImageView.class);
    CustomImageView imgTravelDate = Utils.findRequiredViewAsType(source, R.id.imgTravelDate, "field 'mImgTravelDate'", CustomImageView.class);
    TextInputLayout tilTavelDate = Utils.findRequiredViewAsType(source, R.id.tilTavelDate, "field 'mTilTravelDate'", TextInputLayout.class);
    target.mEdtTravelDate = Utils.findRequiredViewAsType(source, R.id.etTravelDate, "field 'mEdtTravelDate'", TextInputEditText.class);
    target.mTxtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'mTxtToday'", CustomTextView.class);
    target.mTxtTommrow = Utils.findRequiredViewAsType(source, R.id.txt_tomorrow, "field 'mTxtTommrow'", CustomTextView.class);
    target.mBtnSearchBus = Utils.findRequiredViewAsType(source, R.id.btnSearchBus, "field 'mBtnSearchBus'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusHomeFragment target = this.target;
    // A second unbind call throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment drops its references to the views.
    target.mTilCityFrom = null;
    target.mLinFromCity = null;
    target.mEdtCityFrom = null;
    target.mLinToCity = null;
    target.mLinTravelDate = null;
    target.mEdtCityTo = null;
    target.mImgReverse = null;
    target.mEdtTravelDate = null;
    target.mTxtToday = null;
    target.mTxtTommrow = null;
    target.mBtnSearchBus = null;
  }
}
