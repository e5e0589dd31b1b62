/*
 * Holds typed references to the views of R.layout.fragment_pmsby_jansuraksha, each found once by
 * id when the binding is made. inflate builds the view tree from that layout, can add it to a
 * parent, and passes the root to bind. bind looks up 40 required ids under that root in a fixed
 * order and, if all are present, hands them to the private constructor, which copies them into
 * public final fields. The first id not found ends the lookups and raises a NullPointerException
 * that names it. Nothing is observed or rebound, and the fields never change after construction.
 */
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
    /**
     * The view passed to bind, returned unchanged by getRoot. When the binding comes from inflate,
     * this is the inflated layout root whether or not it was added to a parent.
     */
    @NonNull
    public final View rootView;

    /**
     * Fields follow the same order as the constructor parameters and the lookups in bind; keeping
     * the three lists aligned makes a view easy to add or remove.
     */
    @NonNull
    public final EditText nomineeRelationEdit;

    /**
     * Found among rootView's children and their descendants, so it is a view inside the root and
     * never rootView itself.
     */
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

    /**
     * Declared as CheckBox, so bind accepts only a CheckBox (or subclass) under cb_accept_tnc.
     */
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

    /**
     * An ImageView reference only; no listener is attached here, so any click handling is set up
     * by the code that holds this binding.
     */
    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayout llUserDetails;

    @NonNull
    public final RadioButton radioOptionOne;

    @NonNull
    public final RadioButton radioOptionTwo;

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

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
     * parameters are positional: swapping two of the same type, such as two EditTexts, would still
     * compile but would wire fields to the wrong views.
     */
    private FragmentPmsbyJansurakshaBinding(@NonNull View rootView, @NonNull EditText nomineeRelationEdit, @NonNull LinearLayout rootLayout, @NonNull EditText edtDebitFromAcc, @NonNull ConstraintLayout clStep1, @NonNull TextView tvTNCLabl, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull EditText edtAddressDetails, @NonNull EditText edtBranchCode, @NonNull EditText edtBranchIfsc, @NonNull EditText edtCity, @NonNull EditText edtCkycNumber, @NonNull EditText edtDistrict, @NonNull EditText edtDob, @NonNull EditText edtFatherOrHusbandName, @NonNull EditText edtFirstName, @NonNull EditText edtGender, @NonNull EditText edtIdType1, @NonNull EditText edtIdType1Value, @NonNull EditText edtIdType2, @NonNull EditText edtIdType2Value, @NonNull EditText edtLastName, @NonNull EditText edtMiddleName, @NonNull EditText edtMobileNo, @NonNull EditText edtPincode, @NonNull EditText edtState, @NonNull EditText edtStatusOfAcc, @NonNull EditText emailEdit, @NonNull ImageView imgRefAccBal, @NonNull TextView labelTwo, @NonNull LinearLayout llUserDetails, @NonNull RadioButton radioOptionOne, @NonNull RadioButton radioOptionTwo, @NonNull RadioButton rbRural, @NonNull RadioButton rbUrban, @NonNull RadioGroup rgPhyChallenge, @NonNull RadioGroup rgRegion, @NonNull Spinner spnFromAcc, @NonNull Spinner spnOccupation, @NonNull TextView tvBal) {
        // Each assignment copies a reference, not a view. The fields point at the live views in
        // the tree, so anything set through them shows on screen.
        this.rootView = rootView;
        this.nomineeRelationEdit = nomineeRelationEdit;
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
        this.radioOptionOne = radioOptionOne;
        this.radioOptionTwo = radioOptionTwo;
        this.rbRural = rbRural;
        this.rbUrban = rbUrban;
        this.rgPhyChallenge = rgPhyChallenge;
        this.rgRegion = rgRegion;
        this.spnFromAcc = spnFromAcc;
        this.spnOccupation = spnOccupation;
        this.tvBal = tvBal;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root as is; no lookup is repeated.
        return rootView;
    }

    @NonNull
    public static FragmentPmsbyJansurakshaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root element have nothing to
        // resolve against, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmsbyJansurakshaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. A non-null parent only
        // supplies layout parameters for the root, and attaching is done separately below, so
        // inflate can bind the layout root rather than the parent that LayoutInflater would return
        // when attaching.
        View root = inflater.inflate(R.layout.fragment_pmsby_jansuraksha, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException;
            // a parent is required whenever attaching is asked for.
            parent.addView(root);
        }
        // bind searches only under root, so attaching first does not change which views it finds.
        return bind(root);
    }

    @NonNull
    public static FragmentPmsbyJansurakshaBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return, with id still
        // holding the id that failed. The block cannot end normally because its last statement
        // returns.
        missingId: {
            // Lookups run in this fixed order. If both nominee_relation_edit and root_layout were
            // absent, the message would name only nominee_relation_edit, because it is checked
            // first.
            id = R.id.nominee_relation_edit;
            // findChildViewById is generic, so its result is cast to the declared local type. A
            // view of another class under this id throws ClassCastException here instead of taking
            // the missing-id path.
            EditText nomineeRelationEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeRelationEdit == null) {
                break missingId;
            }

            // root_layout must sit below the root view: a match on rootView itself is not
            // searched, so it would count as missing.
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
            // The same cast rule applies to every lookup: here a view under cb_accept_tnc that is
            // not a CheckBox fails with ClassCastException, not with the missing-view message.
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

            id = R.id.radio_option_one;
            RadioButton radioOptionOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOptionOne == null) {
                break missingId;
            }

            id = R.id.radio_option_two;
            RadioButton radioOptionTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioOptionTwo == null) {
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
            // The two RadioGroup lookups are separate, required checks. A group is found by its
            // own id, independent of which RadioButton lookups above succeeded.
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
            // Spinners are checked last but one; if spn_from_acc is the only absent id, every
            // earlier lookup has already run before the failure is reported.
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

            // Reached only when all 40 lookups have succeeded. The arguments must match the
            // constructor's parameter list one for one, with rootView first.
            return new FragmentPmsbyJansurakshaBinding(rootView, nomineeRelationEdit, rootLayout, edtDebitFromAcc, clStep1, tvTNCLabl, btnSubmit, cbAcceptTNC, edtAddressDetails, edtBranchCode, edtBranchIfsc, edtCity, edtCkycNumber, edtDistrict, edtDob, edtFatherOrHusbandName, edtFirstName, edtGender, edtIdType1, edtIdType1Value, edtIdType2, edtIdType2Value, edtLastName, edtMiddleName, edtMobileNo, edtPincode, edtState, edtStatusOfAcc, emailEdit, imgRefAccBal, labelTwo, llUserDetails, radioOptionOne, radioOptionTwo, rbRural, rbUrban, rgPhyChallenge, rgRegion, spnFromAcc, spnOccupation, tvBal);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is not found in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Because every required view is checked up front, a binding is never built with a null
        // field. For example, if edt_pincode is the first id missing, the message ends with
        // edt_pincode's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
