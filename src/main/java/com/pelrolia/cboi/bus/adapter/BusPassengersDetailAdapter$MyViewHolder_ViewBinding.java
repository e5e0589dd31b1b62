/*
 * Binds a passenger row's views to the holder's fields and clears them again. The constructor
 * looks up each view by id in the row layout and stores it in the matching holder field. unbind
 * nulls those same fields and the stored target. Construction must come first, and unbind may run
 * only once per binding object.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BusPassengersDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public BusPassengersDetailAdapter.MyViewHolder target;

    @UiThread
    public BusPassengersDetailAdapter$MyViewHolder_ViewBinding(BusPassengersDetailAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.mNumPassengers = Utils.findRequiredViewAsType(source, R.id.noOfPassengers, "field 'mNumPassengers'", CustomTextView.class);
        CustomTextView view = Utils.findRequiredViewAsType(source, R.id.txt_seat_number, "field 'mSeatNumber'", CustomTextView.class);
        target.mRggender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'mRggender'", RadioGroup.class);
        target.mRadioMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'mRadioMale'", AppCompatRadioButton.class);
        target.mRadioFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'mRadioFemale'", AppCompatRadioButton.class);
        TextInputLayout view1 = Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field 'mFirstName'", TextInputLayout.class);
        target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.userFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
        TextInputLayout view2 = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'mLastName'", TextInputLayout.class);
        target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.userLastName, "field 'mEdtLastName'", TextInputEditText.class);
        TextInputLayout view4 = Utils.findRequiredViewAsType(source, R.id.inputAge, "field 'mAge'", TextInputLayout.class);
        target.mEdtAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'mEdtAge'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target and then nulling the field sends a second call to the else branch, so
        // repeated unbinding throws instead of passing silently.
        BusPassengersDetailAdapter.MyViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mNumPassengers = null;
            target.mRggender = null;
            target.mRadioMale = null;
            target.mRadioFemale = null;
            target.mEdtFirstName = null;
            target.mEdtLastName = null;
            target.mEdtAge = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
