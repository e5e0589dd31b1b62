package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout file R.layout.fragment_pmsby_jansuraksha.
 */
public final class FragmentPmsbyJansurakshaBinding implements ViewBinding {
  /**
   * The root view of the generated binding class.
   */
  public final ConstraintLayout rootView;

  /**
   * All view fields are public and final. They are assigned once in the constructor and never
   * changed.
   */
  public final Button btnSubmit;

  public final CheckBox checkBox;

  /**
   * Holds the ConstraintLayout passed in under this exact name. It is a separate view from
   * rootView.
   */
  public final ConstraintLayout conFomrHide;

  public final EditText edtAccountHolderName;

  public final EditText edtAccountHolderNameFather;

  public final EditText edtAccountHolderNameMother;

  public final EditText edtAccountHolderNumber;

  public final EditText edtAddress;

  public final EditText edtAidffAadhar;

  public final EditText edtAidffAddress;

  public final EditText edtAidffCity;

  public final EditText edtAidffState;

  public final EditText edtAnnualIncome;

  /**
   * A different view from edtAnnualIncome. The two must not be swapped when reading values.
   */
  public final EditText edtAnnualIncome1;

  public final EditText edtApplicantDob;

  public final EditText edtApplicantEmail;

  public final EditText edtApplicantPhNumber;

  public final EditText edtAspirantBank;

  public final EditText edtAspirantBranch;

  public final EditText edtFatherNomineeName;

  public final EditText edtIfeCode;

  public final EditText edtLocation;

  public final EditText edtNomineeAge;

  public final EditText edtOccupation;

  public final EditText edtPanNumber;

  /**
   * Generic names like editText and imageView still refer to one fixed view each, set at
   * construction.
   */
  public final EditText editText;

  public final ImageView imageView;

  public final LinearLayout llBankDetails;

  /**
   * The four radio buttons and two radio groups are separate fields. Which button sits in which
   * group is not recorded here.
   */
  public final RadioButton rbOpt1Jansuraksha;

  public final RadioButton rbOpt1No;

  public final RadioButton rbOpt1Yes;

  public final RadioButton rbOpt2Suraksha;

  public final RadioGroup rg1Pmsby;

  public final RadioGroup rg2Pmsby;

  public final Spinner spn1Pmsby;

  public final Spinner spn2Pmsby;

  public final TextView textLabel1;

  public final TextView textLabel2;

  public final TextView textLabel3;

  public FragmentPmsbyJansurakshaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout conFomrHide,
      @NonNull EditText edtAccountHolderName, @NonNull EditText edtAccountHolderNameFather,
      @NonNull EditText edtAccountHolderNameMother, @NonNull EditText edtAccountHolderNumber,
      @NonNull EditText edtAddress, @NonNull EditText edtAidffAadhar,
      @NonNull EditText edtAidffAddress, @NonNull EditText edtAidffCity,
      @NonNull EditText edtAidffState, @NonNull EditText edtAnnualIncome,
      @NonNull EditText edtAnnualIncome1, @NonNull EditText edtApplicantDob,
      @NonNull EditText edtApplicantEmail, @NonNull EditText edtApplicantPhNumber,
      @NonNull EditText edtAspirantBank, @NonNull EditText edtAspirantBranch,
      @NonNull EditText edtFatherNomineeName, @NonNull EditText edtIfeCode,
      @NonNull EditText edtLocation, @NonNull EditText edtNomineeAge,
      @NonNull EditText edtOccupation, @NonNull EditText edtPanNumber,
      @NonNull EditText editText, @NonNull ImageView imageView,
      @NonNull LinearLayout llBankDetails, @NonNull RadioButton rbOpt1Jansuraksha,
      @NonNull RadioButton rbOpt1No, @NonNull RadioButton rbOpt1Yes,
      @NonNull RadioButton rbOpt2Suraksha, @NonNull RadioGroup rg1Pmsby,
      @NonNull RadioGroup rg2Pmsby, @NonNull Spinner spn1Pmsby, @NonNull Spinner spn2Pmsby,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3) {
    // Only references are stored. No view is created, inflated or looked up in this class.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.conFomrHide = conFomrHide;
    this.edtAccountHolderName = edtAccountHolderName;
    this.edtAccountHolderNameFather = edtAccountHolderNameFather;
    this.edtAccountHolderNameMother = edtAccountHolderNameMother;
    this.edtAccountHolderNumber = edtAccountHolderNumber;
    this.edtAddress = edtAddress;
    this.edtAidffAadhar = edtAidffAadhar;
    this.edtAidffAddress = edtAidffAddress;
    this.edtAidffCity = edtAidffCity;
    this.edtAidffState = edtAidffState;
    this.edtAnnualIncome = edtAnnualIncome;
    this.edtAnnualIncome1 = edtAnnualIncome1;
    this.edtApplicantDob = edtApplicantDob;
    this.edtApplicantEmail = edtApplicantEmail;
    this.edtApplicantPhNumber = edtApplicantPhNumber;
    this.edtAspirantBank = edtAspirantBank;
    this.edtAspirantBranch = edtAspirantBranch;
    this.edtFatherNomineeName = edtFatherNomineeName;
    this.edtIfeCode = edtIfeCode;
    this.edtLocation = edtLocation;
    this.edtNomineeAge = edtNomineeAge;
    this.edtOccupation = edtOccupation;
    this.edtPanNumber = edtPanNumber;
    this.editText = editText;
    this.imageView = imageView;
    this.llBankDetails = llBankDetails;
    this.rbOpt1Jansuraksha = rbOpt1Jansuraksha;
    this.rbOpt1No = rbOpt1No;
    this.rbOpt1Yes = rbOpt1Yes;
    this.rbOpt2Suraksha = rbOpt2Suraksha;
    this.rg1Pmsby = rg1Pmsby;
    this.rg2Pmsby = rg2Pmsby;
    this.spn1Pmsby = spn1Pmsby;
    this.spn2Pmsby = spn2Pmsby;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout instance on every call.
    return rootView;
  }
}
