/*
 * Connects the traveller details form's views to fields of a TravellerEditFragment and disconnects
 * them again. The constructor resolves each view by resource ID from the inflated root and stores
 * it on the fragment. The bound views cover the title radio group and its five buttons, the name,
 * passport, date and country inputs, the ID card inputs and the save button. unbind nulls the same
 * fields and the fragment reference, and it throws on a second call.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomSpinner;
import com.pelrolia.cboi.common.customviews.CustomTextView;

/**
 * Keeps the fragment instance whose fields were filled, so unbind clears the same ones.
 */
public class TravellerEditFragment_ViewBinding implements Unbinder {
  public TravellerEditFragment target;

  /**
   * Expects source to contain every listed ID; call it on the main thread once the layout is
   * inflated.
   */
  @UiThread
  public TravellerEditFragment_ViewBinding(TravellerEditFragment target, View source) {
    this.target = target;

    // Binds the radio group and, below it, each of its buttons as its own field; the IDs
    // radioButton1 to radioButton5 map to the title fields in that order.
    target.mRadioPrefix = Utils.findRequiredViewAsType(source, R.id.radio_prefix, "field 'mRadioPrefix'", RadioGroup.class);
    target.mRadioMr = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'mRadioMr'", RadioButton.class);
    target.mRadioMrs = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'mRadioMrs'", RadioButton.class);
    target.mRadioMs = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'mRadioMs'", RadioButton.class);
    target.mRadioMstr = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'mRadioMstr'", RadioButton.class);
    target.mRadioMiss = Utils.findRequiredViewAsType(source, R.id.radioButton5, "field 'mRadioMiss'", RadioButton.class);
    // Text inputs come in pairs: a TextInputLayout field and a TextInputEditText field, each with
    // its own ID.
    target.mInputFirstName = Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field 'mInputFirstName'", TextInputLayout.class);
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.userFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
    target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'mInputLastName'", TextInputLayout.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.userLastName, "field 'mEdtLastName'", TextInputEditText.class);
    target.mInputPassportNumber = Utils.findRequiredViewAsType(source, R.id.inputPassportNumber, "field 'mInputPassportNumber'", TextInputLayout.class);
    target.mEdtPassportNumber = Utils.findRequiredViewAsType(source, R.id.userPassportNumber, "field 'mEdtPassportNumber'", TextInputEditText.class);
    target.mInputIssueDate = Utils.findRequiredViewAsType(source, R.id.inputissueDate, "field 'mInputIssueDate'", TextInputLayout.class);
    target.mEdtIssueDate = Utils.findRequiredViewAsType(source, R.id.issueDate, "field 'mEdtIssueDate'", TextInputEditText.class);
    // Country fields are AppCompatAutoCompleteTextView rather than text-input pairs; a type
    // mismatch with the layout makes this lookup throw IllegalStateException.
    target.mTxtIssueCountry = Utils.findRequiredViewAsType(source, R.id.issueCountry, "field 'mTxtIssueCountry'", AppCompatAutoCompleteTextView.class);
    target.mInputDob = Utils.findRequiredViewAsType(source, R.id.inputDob, "field 'mInputDob'", TextInputLayout.class);
    target.mEdtDob = Utils.findRequiredViewAsType(source, R.id.userDob, "field 'mEdtDob'", TextInputEditText.class);
    target.mTxtNationality = Utils.findRequiredViewAsType(source, R.id.txt_Nationality, "field 'mTxtNationality'", AppCompatAutoCompleteTextView.class);
    target.mTxtBirthCountry = Utils.findRequiredViewAsType(source, R.id.txt_birth_country, "field 'mTxtBirthCountry'", AppCompatAutoCompleteTextView.class);
    target.mInputIdCard = Utils.findRequiredViewAsType(source, R.id.inputIdCard, "field 'mInputIdCard'", TextInputLayout.class);
    target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", TextInputEditText.class);
    // The ID card spinner uses the resource ID spnPoiDetails, which differs from its field name.
    target.mSpinIdCard = Utils.findRequiredViewAsType(source, R.id.spnPoiDetails, "field 'mSpinIdCard'", CustomSpinner.class);
    target.mInputExpiryDate = Utils.findRequiredViewAsType(source, R.id.inputExpiryDate, "field 'mInputExpiryDate'", TextInputLayout.class);
    target.mEdtExpiryDate = Utils.findRequiredViewAsType(source, R.id.userExpiryDate, "field 'mEdtExpiryDate'", TextInputEditText.class);
    target.mTxtPassportNote = Utils.findRequiredViewAsType(source, R.id.txtPassportNote, "field 'mTxtPassportNote'", CustomTextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", CustomButton.class);
  }

  /**
   * Clears every view field set by the constructor, along with the fragment reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravellerEditFragment target = this.target;
    // Target is null only after an earlier unbind, so a repeated call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; keep both lists in step when adding a
    // view.
    target.mRadioPrefix = null;
    target.mRadioMr = null;
    target.mRadioMrs = null;
    target.mRadioMs = null;
    target.mRadioMstr = null;
    target.mRadioMiss = null;
    target.mInputFirstName = null;
    target.mEdtFirstName = null;
    target.mInputLastName = null;
    target.mEdtLastName = null;
    target.mInputPassportNumber = null;
    target.mEdtPassportNumber = null;
    target.mInputIssueDate = null;
    target.mEdtIssueDate = null;
    target.mTxtIssueCountry = null;
    target.mInputDob = null;
    target.mEdtDob = null;
    target.mTxtNationality = null;
    target.mTxtBirthCountry = null;
    target.mInputIdCard = null;
    target.mEdtIdCard = null;
    target.mSpinIdCard = null;
    target.mInputExpiryDate = null;
    target.mEdtExpiryDate = null;
    target.mTxtPassportNote = null;
    target.mBtnSave = null;
  }
}
