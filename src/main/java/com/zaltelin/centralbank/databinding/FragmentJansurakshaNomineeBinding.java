/*
 * Gives a screen typed access to 36 views of the fragment_jansuraksha_nominee layout through view
 * binding. inflate builds the view tree and passes its root to bind. bind looks up each view by id
 * in a fixed order and, if all are found, calls the private constructor, which stores them in
 * final public fields. A missing view ends the lookup at once with a NullPointerException naming
 * that view's id, so bind never returns a binding with an unfound view.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_jansuraksha_nominee: the views its screen reads, found by id.
 */
public final class FragmentJansurakshaNomineeBinding implements ViewBinding {
    /**
     * The view handed to bind rather than one found by id; getRoot returns it.
     */
    @NonNull
    public final View rootView;

    /**
     * First in both the constructor and the lookup order, ahead of btnSubmit, while rbNomiMinorNo
     * comes much later. That order decides which id is reported when several views are missing.
     */
    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbConfirmDetails;

    /**
     * The nineteen EditText fields from here on are each found by the id of the same name in snake
     * case; for example, nomineeAadhaarEdit comes from nominee_aadhaar_edit.
     */
    @NonNull
    public final EditText nomineeAadhaarEdit;

    @NonNull
    public final EditText nomineeAccountEdit;

    @NonNull
    public final EditText nomineeAddressEdit;

    @NonNull
    public final EditText nomineeAgeEdit;

    @NonNull
    public final EditText nomineeBranchEdit;

    @NonNull
    public final EditText nomineeCityEdit;

    @NonNull
    public final EditText nomineeCountryEdit;

    @NonNull
    public final EditText nomineeEmailEdit;

    @NonNull
    public final EditText nomineeIdEdit;

    @NonNull
    public final EditText nomineeIfscEdit;

    @NonNull
    public final EditText nomineeMobileEdit;

    @NonNull
    public final EditText nomineeNameEdit;

    @NonNull
    public final EditText nomineePanEdit;

    @NonNull
    public final EditText nomineePhoneEdit;

    @NonNull
    public final EditText nomineePincodeEdit;

    @NonNull
    public final EditText nomineeRelationEdit;

    @NonNull
    public final EditText nomineeRemarksEdit;

    @NonNull
    public final EditText nomineeShareEdit;

    @NonNull
    public final EditText nomineeStateEdit;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * Typed as CustomRadionButtonGroup from the app's utils package, so the view under radio_group
     * must be of that class.
     */
    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup radioGroup;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    /**
     * A LinearLayout found by the id root_layout. It is a separate view from rootView, the view
     * that bind was called with.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The six Spinner fields are looked up after rootLayout and before the three TextViews at the
     * end of bind.
     */
    @NonNull
    public final Spinner spnGaurdianDistrict;

    @NonNull
    public final Spinner spnGaurdianState;

    @NonNull
    public final Spinner spnGuardianRelation;

    @NonNull
    public final Spinner spnNomineeDistrict;

    @NonNull
    public final Spinner spnNomineeRelation;

    @NonNull
    public final Spinner spnNomineeState;

    @NonNull
    public final TextView titleText;

    /**
     * tvGuardianDob and tvNomineeDob are TextViews rather than EditTexts, and they are the last
     * two lookups in bind.
     */
    @NonNull
    public final TextView tvGuardianDob;

    @NonNull
    public final TextView tvNomineeDob;

    /**
     * Only bind calls this constructor. It passes the found views in parameter order, and each is
     * stored unchanged.
     */
    private FragmentJansurakshaNomineeBinding(@NonNull View rootView, @NonNull RadioButton rbNomiMinorYes, @NonNull Button btnSubmit, @NonNull CheckBox cbConfirmDetails, @NonNull EditText nomineeAadhaarEdit, @NonNull EditText nomineeAccountEdit, @NonNull EditText nomineeAddressEdit, @NonNull EditText nomineeAgeEdit, @NonNull EditText nomineeBranchEdit, @NonNull EditText nomineeCityEdit, @NonNull EditText nomineeCountryEdit, @NonNull EditText nomineeEmailEdit, @NonNull EditText nomineeIdEdit, @NonNull EditText nomineeIfscEdit, @NonNull EditText nomineeMobileEdit, @NonNull EditText nomineeNameEdit, @NonNull EditText nomineePanEdit, @NonNull EditText nomineePhoneEdit, @NonNull EditText nomineePincodeEdit, @NonNull EditText nomineeRelationEdit, @NonNull EditText nomineeRemarksEdit, @NonNull EditText nomineeShareEdit, @NonNull EditText nomineeStateEdit, @NonNull TextView noteText, @NonNull LinearLayout optionsLayout, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup radioGroup, @NonNull RadioButton rbNomiMinorNo, @NonNull LinearLayout rootLayout, @NonNull Spinner spnGaurdianDistrict, @NonNull Spinner spnGaurdianState, @NonNull Spinner spnGuardianRelation, @NonNull Spinner spnNomineeDistrict, @NonNull Spinner spnNomineeRelation, @NonNull Spinner spnNomineeState, @NonNull TextView titleText, @NonNull TextView tvGuardianDob, @NonNull TextView tvNomineeDob) {
        this.rootView = rootView;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.btnSubmit = btnSubmit;
        this.cbConfirmDetails = cbConfirmDetails;
        this.nomineeAadhaarEdit = nomineeAadhaarEdit;
        this.nomineeAccountEdit = nomineeAccountEdit;
        this.nomineeAddressEdit = nomineeAddressEdit;
        this.nomineeAgeEdit = nomineeAgeEdit;
        this.nomineeBranchEdit = nomineeBranchEdit;
        this.nomineeCityEdit = nomineeCityEdit;
        this.nomineeCountryEdit = nomineeCountryEdit;
        this.nomineeEmailEdit = nomineeEmailEdit;
        this.nomineeIdEdit = nomineeIdEdit;
        this.nomineeIfscEdit = nomineeIfscEdit;
        this.nomineeMobileEdit = nomineeMobileEdit;
        this.nomineeNameEdit = nomineeNameEdit;
        this.nomineePanEdit = nomineePanEdit;
        this.nomineePhoneEdit = nomineePhoneEdit;
        this.nomineePincodeEdit = nomineePincodeEdit;
        this.nomineeRelationEdit = nomineeRelationEdit;
        this.nomineeRemarksEdit = nomineeRemarksEdit;
        this.nomineeShareEdit = nomineeShareEdit;
        this.nomineeStateEdit = nomineeStateEdit;
        this.noteText = noteText;
        this.optionsLayout = optionsLayout;
        this.radioGroup = radioGroup;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.rootLayout = rootLayout;
        this.spnGaurdianDistrict = spnGaurdianDistrict;
        this.spnGaurdianState = spnGaurdianState;
        this.spnGuardianRelation = spnGuardianRelation;
        this.spnNomineeDistrict = spnNomineeDistrict;
        this.spnNomineeRelation = spnNomineeRelation;
        this.spnNomineeState = spnNomineeState;
        this.titleText = titleText;
        this.tvGuardianDob = tvGuardianDob;
        this.tvNomineeDob = tvNomineeDob;
    }

    /**
     * Returns the view passed to bind; when the binding came from inflate, that is the inflated
     * layout root, not the parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment.
     */
    @NonNull
    public static FragmentJansurakshaNomineeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach step below calls a
     * method on it.
     */
    @NonNull
    public static FragmentJansurakshaNomineeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, because inflating attached would
        // return the parent and bind must receive the layout's own root. Passing parent still lets
        // the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_jansuraksha_nominee, parent, false);
        // The view is added before bind runs, so the returned binding's root is already in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id stops the search and throws, so callers get either a full binding or an
     * exception.
     */
    @NonNull
    public static FragmentJansurakshaNomineeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below; the block has no other early exit.
        missingId: {
            id = R.id.rb_nomi_minor_yes;
            // findChildViewById returns the type of the local it is assigned to. A view found with
            // the wrong class throws a ClassCastException here rather than reaching the null
            // check.
            RadioButton rbNomiMinorYes = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorYes == null) {
                break missingId;
            }

            // Worked example: if rb_nomi_minor_yes exists but btn_submit does not, this is the
            // break taken. id then holds R.id.btn_submit, and no later view is looked up.
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cb_confirm_details;
            CheckBox cbConfirmDetails = ViewBindings.findChildViewById(rootView, id);
            if (cbConfirmDetails == null) {
                break missingId;
            }

            // The nineteen EditText lookups run here in alphabetical order of their ids, from
            // nominee_aadhaar_edit to nominee_state_edit.
            id = R.id.nominee_aadhaar_edit;
            EditText nomineeAadhaarEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeAadhaarEdit == null) {
                break missingId;
            }

            id = R.id.nominee_account_edit;
            EditText nomineeAccountEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeAccountEdit == null) {
                break missingId;
            }

            id = R.id.nominee_address_edit;
            EditText nomineeAddressEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeAddressEdit == null) {
                break missingId;
            }

            id = R.id.nominee_age_edit;
            EditText nomineeAgeEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeAgeEdit == null) {
                break missingId;
            }

            id = R.id.nominee_branch_edit;
            EditText nomineeBranchEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeBranchEdit == null) {
                break missingId;
            }

            id = R.id.nominee_city_edit;
            EditText nomineeCityEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeCityEdit == null) {
                break missingId;
            }

            id = R.id.nominee_country_edit;
            EditText nomineeCountryEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeCountryEdit == null) {
                break missingId;
            }

            id = R.id.nominee_email_edit;
            EditText nomineeEmailEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeEmailEdit == null) {
                break missingId;
            }

            id = R.id.nominee_id_edit;
            EditText nomineeIdEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeIdEdit == null) {
                break missingId;
            }

            id = R.id.nominee_ifsc_edit;
            EditText nomineeIfscEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeIfscEdit == null) {
                break missingId;
            }

            id = R.id.nominee_mobile_edit;
            EditText nomineeMobileEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeMobileEdit == null) {
                break missingId;
            }

            id = R.id.nominee_name_edit;
            EditText nomineeNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeNameEdit == null) {
                break missingId;
            }

            id = R.id.nominee_pan_edit;
            EditText nomineePanEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineePanEdit == null) {
                break missingId;
            }

            id = R.id.nominee_phone_edit;
            EditText nomineePhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineePhoneEdit == null) {
                break missingId;
            }

            id = R.id.nominee_pincode_edit;
            EditText nomineePincodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineePincodeEdit == null) {
                break missingId;
            }

            id = R.id.nominee_relation_edit;
            EditText nomineeRelationEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeRelationEdit == null) {
                break missingId;
            }

            id = R.id.nominee_remarks_edit;
            EditText nomineeRemarksEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeRemarksEdit == null) {
                break missingId;
            }

            id = R.id.nominee_share_edit;
            EditText nomineeShareEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeShareEdit == null) {
                break missingId;
            }

            id = R.id.nominee_state_edit;
            EditText nomineeStateEdit = ViewBindings.findChildViewById(rootView, id);
            if (nomineeStateEdit == null) {
                break missingId;
            }

            // After the text fields come note_text, options_layout, radio_group, rb_nomi_minor_no
            // and root_layout, again in order of id name.
            id = R.id.note_text;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.radio_group;
            // If this view is not a CustomRadionButtonGroup, the assignment throws a
            // ClassCastException instead of the missing-view exception.
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // rb_nomi_minor_no is looked up here, far from rb_nomi_minor_yes at the start. When
            // both are missing, the message names rb_nomi_minor_yes.
            id = R.id.rb_nomi_minor_no;
            RadioButton rbNomiMinorNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorNo == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            // The six Spinner lookups start here: spn_gaurdian_district and spn_gaurdian_state
            // first, then spn_guardian_relation and the three nominee spinners.
            id = R.id.spn_gaurdian_district;
            Spinner spnGaurdianDistrict = ViewBindings.findChildViewById(rootView, id);
            if (spnGaurdianDistrict == null) {
                break missingId;
            }

            id = R.id.spn_gaurdian_state;
            Spinner spnGaurdianState = ViewBindings.findChildViewById(rootView, id);
            if (spnGaurdianState == null) {
                break missingId;
            }

            id = R.id.spn_guardian_relation;
            Spinner spnGuardianRelation = ViewBindings.findChildViewById(rootView, id);
            if (spnGuardianRelation == null) {
                break missingId;
            }

            id = R.id.spn_nominee_district;
            Spinner spnNomineeDistrict = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeDistrict == null) {
                break missingId;
            }

            id = R.id.spn_nominee_relation;
            Spinner spnNomineeRelation = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeRelation == null) {
                break missingId;
            }

            id = R.id.spn_nominee_state;
            Spinner spnNomineeState = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeState == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_guardian_dob;
            TextView tvGuardianDob = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianDob == null) {
                break missingId;
            }

            // The last lookup; getting past it means all 36 views were found.
            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. Most neighbours share a
            // type, so swapping two would still compile but would fill the wrong fields.
            return new FragmentJansurakshaNomineeBinding(rootView, rbNomiMinorYes, btnSubmit, cbConfirmDetails, nomineeAadhaarEdit, nomineeAccountEdit, nomineeAddressEdit, nomineeAgeEdit, nomineeBranchEdit, nomineeCityEdit, nomineeCountryEdit, nomineeEmailEdit, nomineeIdEdit, nomineeIfscEdit, nomineeMobileEdit, nomineeNameEdit, nomineePanEdit, nomineePhoneEdit, nomineePincodeEdit, nomineeRelationEdit, nomineeRemarksEdit, nomineeShareEdit, nomineeStateEdit, noteText, optionsLayout, radioGroup, rbNomiMinorNo, rootLayout, spnGaurdianDistrict, spnGaurdianState, spnGuardianRelation, spnNomineeDistrict, spnNomineeRelation, spnNomineeState, titleText, tvGuardianDob, tvNomineeDob);
        }
        // Reached only through a break. getResourceName turns the saved id into its full name, for
        // example package:id/note_text, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here even though no null was dereferenced, to mark a
        // required view as missing. A layout lacking any of these ids cannot be bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
