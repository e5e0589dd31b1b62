package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltelin.centralbank.utils.CustomRadionButtonGroup;

/**
 * View binding for the nominee form. It stores references only, with no dirty flags or rebinding,
 * so setting text or listeners is left to the caller.
 */
public final class FragmentJansurakshaNomineeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox declarationCheckBox;

  @NonNull
  public final EditText nomineeNameEdit;

  @NonNull
  public final EditText nomineeRelationEdit;

  @NonNull
  public final EditText nomineeAddressEdit;

  @NonNull
  public final EditText nomineePhoneEdit;

  @NonNull
  public final EditText nomineeAgeEdit;

  @NonNull
  public final EditText nomineeAccountEdit;

  @NonNull
  public final EditText nomineeBranchEdit;

  @NonNull
  public final EditText nomineeIfscEdit;

  @NonNull
  public final EditText nomineeMobileEdit;

  @NonNull
  public final EditText nomineeEmailEdit;

  @NonNull
  public final EditText nomineePanEdit;

  @NonNull
  public final EditText nomineeAadhaarEdit;

  @NonNull
  public final EditText nomineeIdEdit;

  @NonNull
  public final EditText nomineeCityEdit;

  @NonNull
  public final EditText nomineeStateEdit;

  @NonNull
  public final EditText nomineePincodeEdit;

  @NonNull
  public final EditText nomineeCountryEdit;

  @NonNull
  public final EditText nomineeShareEdit;

  @NonNull
  public final EditText nomineeRemarksEdit;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RadioButton yesRadioButton;

  @NonNull
  public final RadioButton noRadioButton;

  /**
   * Declared as CustomRadionButtonGroup. yesRadioButton and noRadioButton are separate fields, and
   * nothing here ties them to this group.
   */
  @NonNull
  public final CustomRadionButtonGroup radioGroup;

  @NonNull
  public final Spinner relationSpinner;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final Spinner occupationSpinner;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  /**
   * Twenty EditText parameters and six Spinner parameters sit side by side, and the compiler
   * cannot catch two that are swapped. Callers must pass views in exactly this order, which
   * matches the field order.
   */
  public FragmentJansurakshaNomineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button submitButton, @NonNull CheckBox declarationCheckBox,
      @NonNull EditText nomineeNameEdit, @NonNull EditText nomineeRelationEdit,
      @NonNull EditText nomineeAddressEdit, @NonNull EditText nomineePhoneEdit,
      @NonNull EditText nomineeAgeEdit, @NonNull EditText nomineeAccountEdit,
      @NonNull EditText nomineeBranchEdit, @NonNull EditText nomineeIfscEdit,
      @NonNull EditText nomineeMobileEdit, @NonNull EditText nomineeEmailEdit,
      @NonNull EditText nomineePanEdit, @NonNull EditText nomineeAadhaarEdit,
      @NonNull EditText nomineeIdEdit, @NonNull EditText nomineeCityEdit,
      @NonNull EditText nomineeStateEdit, @NonNull EditText nomineePincodeEdit,
      @NonNull EditText nomineeCountryEdit, @NonNull EditText nomineeShareEdit,
      @NonNull EditText nomineeRemarksEdit, @NonNull LinearLayout optionsLayout,
      @NonNull RadioButton yesRadioButton, @NonNull RadioButton noRadioButton,
      @NonNull CustomRadionButtonGroup radioGroup, @NonNull Spinner relationSpinner,
      @NonNull Spinner genderSpinner, @NonNull Spinner occupationSpinner,
      @NonNull Spinner stateSpinner, @NonNull Spinner citySpinner, @NonNull Spinner districtSpinner,
      @NonNull TextView titleText, @NonNull TextView noteText) {
    // Stored as given with no null check, so @NonNull is only an annotation for tools.
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.declarationCheckBox = declarationCheckBox;
    this.nomineeNameEdit = nomineeNameEdit;
    this.nomineeRelationEdit = nomineeRelationEdit;
    this.nomineeAddressEdit = nomineeAddressEdit;
    this.nomineePhoneEdit = nomineePhoneEdit;
    this.nomineeAgeEdit = nomineeAgeEdit;
    this.nomineeAccountEdit = nomineeAccountEdit;
    this.nomineeBranchEdit = nomineeBranchEdit;
    this.nomineeIfscEdit = nomineeIfscEdit;
    this.nomineeMobileEdit = nomineeMobileEdit;
    this.nomineeEmailEdit = nomineeEmailEdit;
    this.nomineePanEdit = nomineePanEdit;
    this.nomineeAadhaarEdit = nomineeAadhaarEdit;
    this.nomineeIdEdit = nomineeIdEdit;
    this.nomineeCityEdit = nomineeCityEdit;
    this.nomineeStateEdit = nomineeStateEdit;
    this.nomineePincodeEdit = nomineePincodeEdit;
    this.nomineeCountryEdit = nomineeCountryEdit;
    this.nomineeShareEdit = nomineeShareEdit;
    this.nomineeRemarksEdit = nomineeRemarksEdit;
    this.optionsLayout = optionsLayout;
    this.yesRadioButton = yesRadioButton;
    this.noRadioButton = noRadioButton;
    this.radioGroup = radioGroup;
    this.relationSpinner = relationSpinner;
    this.genderSpinner = genderSpinner;
    this.occupationSpinner = occupationSpinner;
    this.stateSpinner = stateSpinner;
    this.citySpinner = citySpinner;
    this.districtSpinner = districtSpinner;
    this.titleText = titleText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed in, typed as View.
    return rootView;
  }
}
