package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_pmsby_jansuraksha: the views its screen reads, found by id.
 */
public final class FragmentPmsbyJansurakshaBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText nomineeRelationEdit;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final Spinner spinnerTwo;

    @NonNull
    public final RadioGroup radioGroupOne;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText edtDebitFromAcc;

    @NonNull
    public final ConstraintLayout clStep1;

    @NonNull
    public final TextView tvTNCLabl;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final EditText edtAddressDetails;

    @NonNull
    public final EditText edtBranchCode;

    @NonNull
    public final EditText edtBranchIfsc;

    @NonNull
    public final EditText edtCity;

    @NonNull
    public final EditText edtCkycNumber;

    @NonNull
    public final EditText edtDistrict;

    @NonNull
    public final EditText edtDob;

    @NonNull
    public final EditText edtEmailid;

    @NonNull
    public final EditText edtFatherOrHusbandName;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtGender;

    @NonNull
    public final EditText edtIdType1;

    @NonNull
    public final EditText edtIdType1Value;

    @NonNull
    public final EditText edtIdType2;

    @NonNull
    public final EditText edtIdType2Value;

    @NonNull
    public final EditText edtLastName;

    @NonNull
    public final EditText edtMiddleName;

    @NonNull
    public final EditText edtMobileNo;

    @NonNull
    public final EditText edtPincode;

    @NonNull
    public final EditText edtState;

    @NonNull
    public final EditText edtStatusOfAcc;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayout llUserDetails;

    @NonNull
    public final View radioOptionFour;

    @NonNull
    public final View radioOptionOne;

    @NonNull
    public final View radioOptionThree;

    @NonNull
    public final View radioOptionTwo;

    @NonNull
    public final RadioButton rbHandiNo;

    @NonNull
    public final RadioButton rbRural;

    @NonNull
    public final RadioButton rbUrban;

    @NonNull
    public final RadioGroup rgPhyChallenge;

    @NonNull
    public final RadioGroup rgRegion;

    @NonNull
    public final Spinner spnFromAcc;

    @NonNull
    public final Spinner spnOccupation;

    @NonNull
    public final TextView tvBal;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout conFomrHide;

    @NonNull
    public final EditText edtAccountHolderName;

    @NonNull
    public final EditText edtAccountHolderNameFather;

    @NonNull
    public final EditText edtAccountHolderNameMother;

    @NonNull
    public final EditText edtAccountHolderNumber;

    @NonNull
    public final EditText edtAddress;

    @NonNull
    public final EditText edtAidffAadhar;

    @NonNull
    public final EditText edtAidffAddress;

    @NonNull
    public final EditText edtAidffCity;

    @NonNull
    public final EditText edtAidffState;

    @NonNull
    public final EditText edtAnnualIncome;

    @NonNull
    public final EditText edtAnnualIncome1;

    @NonNull
    public final EditText edtApplicantDob;

    @NonNull
    public final EditText edtApplicantEmail;

    @NonNull
    public final EditText edtApplicantPhNumber;

    @NonNull
    public final EditText edtAspirantBank;

    @NonNull
    public final EditText edtAspirantBranch;

    @NonNull
    public final EditText edtFatherNomineeName;

    @NonNull
    public final EditText edtIfeCode;

    @NonNull
    public final EditText edtLocation;

    @NonNull
    public final EditText edtNomineeAge;

    @NonNull
    public final EditText edtOccupation;

    @NonNull
    public final EditText edtPanNumber;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout llBankDetails;

    @NonNull
    public final RadioButton rbOpt1Jansuraksha;

    @NonNull
    public final RadioButton rbOpt1No;

    @NonNull
    public final RadioButton rbOpt1Yes;

    @NonNull
    public final RadioButton rbOpt2Suraksha;

    @NonNull
    public final RadioGroup rg1Pmsby;

    @NonNull
    public final RadioGroup rg2Pmsby;

    @NonNull
    public final Spinner spn1Pmsby;

    @NonNull
    public final Spinner spn2Pmsby;

    @NonNull
    public final TextView textLabel1;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView textLabel3;

    private FragmentPmsbyJansurakshaBinding(@NonNull View rootView, @NonNull EditText nomineeRelationEdit, @NonNull CheckBox agreeCheckBox, @NonNull Spinner spinnerTwo, @NonNull RadioGroup radioGroupOne, @NonNull LinearLayout rootLayout, @NonNull EditText edtDebitFromAcc, @NonNull ConstraintLayout clStep1, @NonNull TextView tvTNCLabl, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull EditText edtAddressDetails, @NonNull EditText edtBranchCode, @NonNull EditText edtBranchIfsc, @NonNull EditText edtCity, @NonNull EditText edtCkycNumber, @NonNull EditText edtDistrict, @NonNull EditText edtDob, @NonNull EditText edtEmailid, @NonNull EditText edtFatherOrHusbandName, @NonNull EditText edtFirstName, @NonNull EditText edtGender, @NonNull EditText edtIdType1, @NonNull EditText edtIdType1Value, @NonNull EditText edtIdType2, @NonNull EditText edtIdType2Value, @NonNull EditText edtLastName, @NonNull EditText edtMiddleName, @NonNull EditText edtMobileNo, @NonNull EditText edtPincode, @NonNull EditText edtState, @NonNull EditText edtStatusOfAcc, @NonNull EditText emailEdit, @NonNull ImageView imgRefAccBal, @NonNull TextView labelTwo, @NonNull LinearLayout llUserDetails, @NonNull View radioOptionFour, @NonNull View radioOptionOne, @NonNull View radioOptionThree, @NonNull View radioOptionTwo, @NonNull RadioButton rbHandiNo, @NonNull RadioButton rbRural, @NonNull RadioButton rbUrban, @NonNull RadioGroup rgPhyChallenge, @NonNull RadioGroup rgRegion, @NonNull Spinner spnFromAcc, @NonNull Spinner spnOccupation, @NonNull TextView tvBal, @NonNull CheckBox checkBox, @NonNull ConstraintLayout conFomrHide, @NonNull EditText edtAccountHolderName, @NonNull EditText edtAccountHolderNameFather, @NonNull EditText edtAccountHolderNameMother, @NonNull EditText edtAccountHolderNumber, @NonNull EditText edtAddress, @NonNull EditText edtAidffAadhar, @NonNull EditText edtAidffAddress, @NonNull EditText edtAidffCity, @NonNull EditText edtAidffState, @NonNull EditText edtAnnualIncome, @NonNull EditText edtAnnualIncome1, @NonNull EditText edtApplicantDob, @NonNull EditText edtApplicantEmail, @NonNull EditText edtApplicantPhNumber, @NonNull EditText edtAspirantBank, @NonNull EditText edtAspirantBranch, @NonNull EditText edtFatherNomineeName, @NonNull EditText edtIfeCode, @NonNull EditText edtLocation, @NonNull EditText edtNomineeAge, @NonNull EditText edtOccupation, @NonNull EditText edtPanNumber, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LinearLayout llBankDetails, @NonNull RadioButton rbOpt1Jansuraksha, @NonNull RadioButton rbOpt1No, @NonNull RadioButton rbOpt1Yes, @NonNull RadioButton rbOpt2Suraksha, @NonNull RadioGroup rg1Pmsby, @NonNull RadioGroup rg2Pmsby, @NonNull Spinner spn1Pmsby, @NonNull Spinner spn2Pmsby, @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3) {
        this.rootView = rootView;
        this.nomineeRelationEdit = nomineeRelationEdit;
        this.agreeCheckBox = agreeCheckBox;
        this.spinnerTwo = spinnerTwo;
        this.radioGroupOne = radioGroupOne;
        this.rootLayout = rootLayout;
        this.edtDebitFromAcc = edtDebitFromAcc;
        this.clStep1 = clStep1;
        this.tvTNCLabl = tvTNCLabl;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.edtAddressDetails = edtAddressDetails;
        this.edtBranchCode = edtBranchCode;
        this.edtBranchIfsc = edtBranchIfsc;
        this.edtCity = edtCity;
        this.edtCkycNumber = edtCkycNumber;
        this.edtDistrict = edtDistrict;
        this.edtDob = edtDob;
        this.edtEmailid = edtEmailid;
        this.edtFatherOrHusbandName = edtFatherOrHusbandName;
        this.edtFirstName = edtFirstName;
        this.edtGender = edtGender;
        this.edtIdType1 = edtIdType1;
        this.edtIdType1Value = edtIdType1Value;
        this.edtIdType2 = edtIdType2;
        this.edtIdType2Value = edtIdType2Value;
        this.edtLastName = edtLastName;
        this.edtMiddleName = edtMiddleName;
        this.edtMobileNo = edtMobileNo;
        this.edtPincode = edtPincode;
        this.edtState = edtState;
        this.edtStatusOfAcc = edtStatusOfAcc;
        this.emailEdit = emailEdit;
        this.imgRefAccBal = imgRefAccBal;
        this.labelTwo = labelTwo;
        this.llUserDetails = llUserDetails;
        this.radioOptionFour = radioOptionFour;
        this.radioOptionOne = radioOptionOne;
        this.radioOptionThree = radioOptionThree;
        this.radioOptionTwo = radioOptionTwo;
        this.rbHandiNo = rbHandiNo;
        this.rbRural = rbRural;
        this.rbUrban = rbUrban;
        this.rgPhyChallenge = rgPhyChallenge;
        this.rgRegion = rgRegion;
        this.spnFromAcc = spnFromAcc;
        this.spnOccupation = spnOccupation;
        this.tvBal = tvBal;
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPmsbyJansurakshaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmsbyJansurakshaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pmsby_jansuraksha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPmsbyJansurakshaBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.nominee_relation_edit;
            EditText nomineeRelationEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeRelationEdit == null) {
                break missingId;
            }

            id = R.id.agree_check_box;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.spinner_two;
            Spinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTwo == null) {
                break missingId;
            }

            id = R.id.radio_group_one;
            RadioGroup radioGroupOne = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupOne == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.edt_debit_from_acc;
            EditText edtDebitFromAcc = ViewBindings.findChildViewById(rootView, id);
            if (edtDebitFromAcc == null) {
                break missingId;
            }

            id = R.id.cl_step1;
            ConstraintLayout clStep1 = ViewBindings.findChildViewById(rootView, id);
            if (clStep1 == null) {
                break missingId;
            }

            id = R.id.tv_tnclabl;
            TextView tvTNCLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTNCLabl == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.edt_address_details;
            EditText edtAddressDetails = ViewBindings.findChildViewById(rootView, id);
            if (edtAddressDetails == null) {
                break missingId;
            }

            id = R.id.edt_branch_code;
            EditText edtBranchCode = ViewBindings.findChildViewById(rootView, id);
            if (edtBranchCode == null) {
                break missingId;
            }

            id = R.id.edt_branch_ifsc;
            EditText edtBranchIfsc = ViewBindings.findChildViewById(rootView, id);
            if (edtBranchIfsc == null) {
                break missingId;
            }

            id = R.id.edt_city;
            EditText edtCity = ViewBindings.findChildViewById(rootView, id);
            if (edtCity == null) {
                break missingId;
            }

            id = R.id.edt_ckyc_number;
            EditText edtCkycNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtCkycNumber == null) {
                break missingId;
            }

            id = R.id.edt_district;
            EditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
            if (edtDistrict == null) {
                break missingId;
            }

            id = R.id.edt_dob;
            EditText edtDob = ViewBindings.findChildViewById(rootView, id);
            if (edtDob == null) {
                break missingId;
            }

            id = R.id.edt_emailid;
            EditText edtEmailid = ViewBindings.findChildViewById(rootView, id);
            if (edtEmailid == null) {
                break missingId;
            }

            id = R.id.edt_father_or_husband_name;
            EditText edtFatherOrHusbandName = ViewBindings.findChildViewById(rootView, id);
            if (edtFatherOrHusbandName == null) {
                break missingId;
            }

            id = R.id.edt_first_name;
            EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edt_gender;
            EditText edtGender = ViewBindings.findChildViewById(rootView, id);
            if (edtGender == null) {
                break missingId;
            }

            id = R.id.edt_id_type1;
            EditText edtIdType1 = ViewBindings.findChildViewById(rootView, id);
            if (edtIdType1 == null) {
                break missingId;
            }

            id = R.id.edt_id_type1_value;
            EditText edtIdType1Value = ViewBindings.findChildViewById(rootView, id);
            if (edtIdType1Value == null) {
                break missingId;
            }

            id = R.id.edt_id_type2;
            EditText edtIdType2 = ViewBindings.findChildViewById(rootView, id);
            if (edtIdType2 == null) {
                break missingId;
            }

            id = R.id.edt_id_type2_value;
            EditText edtIdType2Value = ViewBindings.findChildViewById(rootView, id);
            if (edtIdType2Value == null) {
                break missingId;
            }

            id = R.id.edt_last_name;
            EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtLastName == null) {
                break missingId;
            }

            id = R.id.edt_middle_name;
            EditText edtMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (edtMiddleName == null) {
                break missingId;
            }

            id = R.id.edt_mobile_no;
            EditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (edtMobileNo == null) {
                break missingId;
            }

            id = R.id.edt_pincode;
            EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
            if (edtPincode == null) {
                break missingId;
            }

            id = R.id.edt_state;
            EditText edtState = ViewBindings.findChildViewById(rootView, id);
            if (edtState == null) {
                break missingId;
            }

            id = R.id.edt_status_of_acc;
            EditText edtStatusOfAcc = ViewBindings.findChildViewById(rootView, id);
            if (edtStatusOfAcc == null) {
                break missingId;
            }

            id = R.id.email_edit;
            EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.ll_user_details;
            LinearLayout llUserDetails = ViewBindings.findChildViewById(rootView, id);
            if (llUserDetails == null) {
                break missingId;
            }

            id = R.id.radio_option_four;
            View radioOptionFour = ViewBindings.findChildViewById(rootView, id);
            if (radioOptionFour == null) {
                break missingId;
            }

            id = R.id.radio_option_one;
            View radioOptionOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOptionOne == null) {
                break missingId;
            }

            id = R.id.radio_option_three;
            View radioOptionThree = ViewBindings.findChildViewById(rootView, id);
            if (radioOptionThree == null) {
                break missingId;
            }

            id = R.id.radio_option_two;
            View radioOptionTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioOptionTwo == null) {
                break missingId;
            }

            id = R.id.rb_handi_no;
            RadioButton rbHandiNo = ViewBindings.findChildViewById(rootView, id);
            if (rbHandiNo == null) {
                break missingId;
            }

            id = R.id.rb_rural;
            RadioButton rbRural = ViewBindings.findChildViewById(rootView, id);
            if (rbRural == null) {
                break missingId;
            }

            id = R.id.rb_urban;
            RadioButton rbUrban = ViewBindings.findChildViewById(rootView, id);
            if (rbUrban == null) {
                break missingId;
            }

            id = R.id.rg_phy_challenge;
            RadioGroup rgPhyChallenge = ViewBindings.findChildViewById(rootView, id);
            if (rgPhyChallenge == null) {
                break missingId;
            }

            id = R.id.rg_region;
            RadioGroup rgRegion = ViewBindings.findChildViewById(rootView, id);
            if (rgRegion == null) {
                break missingId;
            }

            id = R.id.spn_from_acc;
            Spinner spnFromAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnFromAcc == null) {
                break missingId;
            }

            id = R.id.spn_occupation;
            Spinner spnOccupation = ViewBindings.findChildViewById(rootView, id);
            if (spnOccupation == null) {
                break missingId;
            }

            id = R.id.tv_bal;
            TextView tvBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBal == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.con_fomr_hide;
            ConstraintLayout conFomrHide = ViewBindings.findChildViewById(rootView, id);
            if (conFomrHide == null) {
                break missingId;
            }

            id = R.id.edt_account_holder_name;
            EditText edtAccountHolderName = ViewBindings.findChildViewById(rootView, id);
            if (edtAccountHolderName == null) {
                break missingId;
            }

            id = R.id.edt_account_holder_name_father;
            EditText edtAccountHolderNameFather = ViewBindings.findChildViewById(rootView, id);
            if (edtAccountHolderNameFather == null) {
                break missingId;
            }

            id = R.id.edt_account_holder_name_mother;
            EditText edtAccountHolderNameMother = ViewBindings.findChildViewById(rootView, id);
            if (edtAccountHolderNameMother == null) {
                break missingId;
            }

            id = R.id.edt_account_holder_number;
            EditText edtAccountHolderNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtAccountHolderNumber == null) {
                break missingId;
            }

            id = R.id.edt_address;
            EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress == null) {
                break missingId;
            }

            id = R.id.edt_aidff_aadhar;
            EditText edtAidffAadhar = ViewBindings.findChildViewById(rootView, id);
            if (edtAidffAadhar == null) {
                break missingId;
            }

            id = R.id.edt_aidff_address;
            EditText edtAidffAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtAidffAddress == null) {
                break missingId;
            }

            id = R.id.edt_aidff_city;
            EditText edtAidffCity = ViewBindings.findChildViewById(rootView, id);
            if (edtAidffCity == null) {
                break missingId;
            }

            id = R.id.edt_aidff_state;
            EditText edtAidffState = ViewBindings.findChildViewById(rootView, id);
            if (edtAidffState == null) {
                break missingId;
            }

            id = R.id.edt_annual_income;
            EditText edtAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (edtAnnualIncome == null) {
                break missingId;
            }

            id = R.id.edt_annual_income1;
            EditText edtAnnualIncome1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAnnualIncome1 == null) {
                break missingId;
            }

            id = R.id.edt_applicant_dob;
            EditText edtApplicantDob = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicantDob == null) {
                break missingId;
            }

            id = R.id.edt_applicant_email;
            EditText edtApplicantEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicantEmail == null) {
                break missingId;
            }

            id = R.id.edt_applicant_ph_number;
            EditText edtApplicantPhNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicantPhNumber == null) {
                break missingId;
            }

            id = R.id.edt_aspirant_bank;
            EditText edtAspirantBank = ViewBindings.findChildViewById(rootView, id);
            if (edtAspirantBank == null) {
                break missingId;
            }

            id = R.id.edt_aspirant_branch;
            EditText edtAspirantBranch = ViewBindings.findChildViewById(rootView, id);
            if (edtAspirantBranch == null) {
                break missingId;
            }

            id = R.id.edt_father_nominee_name;
            EditText edtFatherNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (edtFatherNomineeName == null) {
                break missingId;
            }

            id = R.id.edt_ife_code;
            EditText edtIfeCode = ViewBindings.findChildViewById(rootView, id);
            if (edtIfeCode == null) {
                break missingId;
            }

            id = R.id.edt_location;
            EditText edtLocation = ViewBindings.findChildViewById(rootView, id);
            if (edtLocation == null) {
                break missingId;
            }

            id = R.id.edt_nominee_age;
            EditText edtNomineeAge = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAge == null) {
                break missingId;
            }

            id = R.id.edt_occupation;
            EditText edtOccupation = ViewBindings.findChildViewById(rootView, id);
            if (edtOccupation == null) {
                break missingId;
            }

            id = R.id.edt_pan_number;
            EditText edtPanNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtPanNumber == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll_bank_details;
            LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
            if (llBankDetails == null) {
                break missingId;
            }

            id = R.id.rb_opt1_jansuraksha;
            RadioButton rbOpt1Jansuraksha = ViewBindings.findChildViewById(rootView, id);
            if (rbOpt1Jansuraksha == null) {
                break missingId;
            }

            id = R.id.rb_opt1_no;
            RadioButton rbOpt1No = ViewBindings.findChildViewById(rootView, id);
            if (rbOpt1No == null) {
                break missingId;
            }

            id = R.id.rb_opt1_yes;
            RadioButton rbOpt1Yes = ViewBindings.findChildViewById(rootView, id);
            if (rbOpt1Yes == null) {
                break missingId;
            }

            id = R.id.rb_opt2_suraksha;
            RadioButton rbOpt2Suraksha = ViewBindings.findChildViewById(rootView, id);
            if (rbOpt2Suraksha == null) {
                break missingId;
            }

            id = R.id.rg1_pmsby;
            RadioGroup rg1Pmsby = ViewBindings.findChildViewById(rootView, id);
            if (rg1Pmsby == null) {
                break missingId;
            }

            id = R.id.rg2_pmsby;
            RadioGroup rg2Pmsby = ViewBindings.findChildViewById(rootView, id);
            if (rg2Pmsby == null) {
                break missingId;
            }

            id = R.id.spn1_pmsby;
            Spinner spn1Pmsby = ViewBindings.findChildViewById(rootView, id);
            if (spn1Pmsby == null) {
                break missingId;
            }

            id = R.id.spn2_pmsby;
            Spinner spn2Pmsby = ViewBindings.findChildViewById(rootView, id);
            if (spn2Pmsby == null) {
                break missingId;
            }

            id = R.id.text_label1;
            TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = R.id.text_label2;
            TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            id = R.id.text_label3;
            TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
                break missingId;
            }

            return new FragmentPmsbyJansurakshaBinding(rootView, nomineeRelationEdit, agreeCheckBox, spinnerTwo, radioGroupOne, rootLayout, edtDebitFromAcc, clStep1, tvTNCLabl, btnSubmit, cbAcceptTNC, edtAddressDetails, edtBranchCode, edtBranchIfsc, edtCity, edtCkycNumber, edtDistrict, edtDob, edtEmailid, edtFatherOrHusbandName, edtFirstName, edtGender, edtIdType1, edtIdType1Value, edtIdType2, edtIdType2Value, edtLastName, edtMiddleName, edtMobileNo, edtPincode, edtState, edtStatusOfAcc, emailEdit, imgRefAccBal, labelTwo, llUserDetails, radioOptionFour, radioOptionOne, radioOptionThree, radioOptionTwo, rbHandiNo, rbRural, rbUrban, rgPhyChallenge, rgRegion, spnFromAcc, spnOccupation, tvBal, checkBox, conFomrHide, edtAccountHolderName, edtAccountHolderNameFather, edtAccountHolderNameMother, edtAccountHolderNumber, edtAddress, edtAidffAadhar, edtAidffAddress, edtAidffCity, edtAidffState, edtAnnualIncome, edtAnnualIncome1, edtApplicantDob, edtApplicantEmail, edtApplicantPhNumber, edtAspirantBank, edtAspirantBranch, edtFatherNomineeName, edtIfeCode, edtLocation, edtNomineeAge, edtOccupation, edtPanNumber, editText, imageView, llBankDetails, rbOpt1Jansuraksha, rbOpt1No, rbOpt1Yes, rbOpt2Suraksha, rg1Pmsby, rg2Pmsby, spn1Pmsby, spn2Pmsby, textLabel1, textLabel2, textLabel3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
