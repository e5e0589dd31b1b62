/*
 * Connects BusPassengerDetailsFragment's view fields to the views in its inflated layout, using
 * ButterKnife. The constructor looks up each view by id in the source view and assigns it to the
 * matching field of the fragment. unbind sets those fields back to null, and calling it twice
 * throws.
 */
package com.pelrolia.cboi.bus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BusPassengerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind is called.
   */
  public BusPassengerDetailsFragment target;

  @UiThread
  public BusPassengerDetailsFragment_ViewBinding(BusPassengerDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.mBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mBusName'", CustomTextView.class);
    target.mTravellerInfo = Utils.findRequiredViewAsType(source, R.id.tvTravellingInfo, "field 'mTravellerInfo'", CustomTextView.class);
    target.mRecPassengerDetails = Utils.findRequiredViewAsType(source, R.id.passengerDetails, "field 'mRecPassengerDetails'", RecyclerView.class);

    target.mInputFullName = Utils.findRequiredViewAsType(source, R.id.inputFullName, "field 'mInputFullName'", TextInputLayout.class);
    target.mEdtFullName = Utils.findRequiredViewAsType(source, R.id.userFullName, "field 'mEdtFullName'", TextInputEditText.class);
    target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'mInputEmail'", TextInputLayout.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'mEdtEmail'", TextInputEditText.class);
    target.mInputMobile = Utils.findRequiredViewAsType(source, R.id.inputMobile, "field 'mInputMobile'", TextInputLayout.class);
    target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'mEdtMobile'", TextInputEditText.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnSave'", CustomButton.class);
    target.mTxtSeatValue = Utils.findRequiredViewAsType(source, R.id.txt_seat_value, "field 'mTxtSeatValue'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusPassengerDetailsFragment target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind sees the bindings as already
    // released.
    this.target = null;

    // Nulling the view references lets the fragment stop holding the old view hierarchy.
    target.mBusName = null;
    target.mTravellerInfo = null;
    target.mRecPassengerDetails = null;

    target.mInputFullName = null;
    target.mEdtFullName = null;
    target.mInputEmail = null;
    target.mEdtEmail = null;
    target.mInputMobile = null;
    target.mEdtMobile = null;
    target.mBtnSave = null;
    target.mTxtSeatValue = null;
  }
}
