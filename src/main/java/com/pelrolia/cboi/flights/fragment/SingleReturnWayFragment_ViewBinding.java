/*
 * Copies references to the flight search form's views into fields of a SingleReturnWayFragment and
 * later clears them. The constructor looks up each view by resource ID in the given root view and
 * assigns it to the fragment, so the fields are usable only after it runs. unbind nulls the same
 * fields and drops the fragment reference, and it may be called only once.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;

/**
 * Holds the fragment whose view fields it fills, so unbind can reach the same instance later.
 */
public class SingleReturnWayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  public SingleReturnWayFragment target;

  /**
   * Must run on the main thread after the layout containing every listed ID has been inflated into
   * source.
   */
  @UiThread
  public SingleReturnWayFragment_ViewBinding(SingleReturnWayFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the ID is absent or the view
    // has another type, and the quoted field name appears in that message.
    target.mTilCityFrom = Utils.findRequiredViewAsType(source, R.id.tilCityFrom, "field 'mTilCityFrom'", TextInputLayout.class);
    target.mLinFromCity = Utils.findRequiredViewAsType(source, R.id.linFromCity, "field 'mLinFromCity'", LinearLayout.class);
    target.mEdtCityFrom = Utils.findRequiredViewAsType(source, R.id.etCityFrom, "field 'mEdtCityFrom'", TextInputEditText.class);
    target.mLinToCity = Utils.findRequiredViewAsType(source, R.id.linToCity, "field 'mLinToCity'", LinearLayout.class);
    target.mTilCityTo = Utils.findRequiredViewAsType(source, R.id.tilCityTo, "field 'mTilCityTo'", TextInputLayout.class);
    target.mEdtCityTo = Utils.findRequiredViewAsType(source, R.id.etCityTo, "field 'mEdtCityTo'", TextInputEditText.class);
    target.mTilDeparture = Utils.findRequiredViewAsType(source, R.id.tilDeparture, "field 'mTilDeparture'", TextInputLayout.class);
    target.mEdtDeparture = Utils.findRequiredViewAsType(source, R.id.etDeparture, "field 'mEdtDeparture'", TextInputEditText.class);
    target.mTilReturn = Utils.findRequiredViewAsType(source, R.id.tilReturn, "field 'mTilReturn'", TextInputLayout.class);
    target.mEdtReturn = Utils.findRequiredViewAsType(source, R.id.etReturn, "field 'mEdtReturn'", TextInputEditText.class);
    target.mTilTraveller = Utils.findRequiredViewAsType(source, R.id.tiltraveller, "field 'mTilTraveller'", TextInputLayout.class);
    target.mEdtTraveller = Utils.findRequiredViewAsType(source, R.id.ettraveller, "field 'mEdtTraveller'", TextInputEditText.class);
    target.mImgTraveller = Utils.findRequiredViewAsType(source, R.id.imgTraveller, "field 'mImgTraveller'", CustomImageView.class);
    target.mTilClass = Utils.findRequiredViewAsType(source, R.id.tilClass, "field 'mTilClass'", TextInputLayout.class);
    target.mEdtClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'mEdtClass'", TextInputEditText.class);
    target.mImgClass = Utils.findRequiredViewAsType(source, R.id.imgClass, "field 'mImgClass'", CustomImageView.class);
    target.mImgReverse = Utils.findRequiredViewAsType(source, R.id.imgReverse, "field 'mImgReverse'", CustomImageView.class);
    // The divider is kept as a plain View, so no type check is made for it.
    target.wayDivider = Utils.findRequiredView(source, R.id.viewDivider1, "field 'wayDivider'");
    LinearLayout layout = Utils.findRequiredViewAsType(source, R.id.linDate, "field 'mLinDate'", LinearLayout.class);
    target.mImgReturn = Utils.findRequiredViewAsType(source, R.id.imgReturn, "field 'mImgReturn'", CustomImageView.class);
    target.mImgDeparture = Utils.findRequiredViewAsType(source, R.id.imgDeparture, "field 'mImgDeparture'", CustomImageView.class);
  }

  /**
   * Releases every view reference that the constructor set on the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleReturnWayFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object already counts as unbound while
    // the nulling below runs.
    this.target = null;

    // Each field assigned in the constructor is nulled here, so a new binding added there needs a
    // matching line here.
    target.mTilCityFrom = null;
    target.mLinFromCity = null;
    target.mEdtCityFrom = null;
    target.mLinToCity = null;
    target.mTilCityTo = null;
    target.mEdtCityTo = null;
    target.mTilDeparture = null;
    target.mEdtDeparture = null;
    target.mTilReturn = null;
    target.mEdtReturn = null;
    target.mTilTraveller = null;
    target.mEdtTraveller = null;
    target.mImgTraveller = null;
    target.mTilClass = null;
    target.mEdtClass = null;
    target.mImgClass = null;
    target.mImgReverse = null;
    target.wayDivider = null;
    target.mImgReturn = null;
    target.mImgDeparture = null;
  }
}
