package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_scss_nominee_vas: the views its screen reads, found by id.
 */
public final class FragmentScssNomineeVasBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final EditText edtGuardName;

    @NonNull
    public final EditText edtNomiAddress;

    @NonNull
    public final EditText etGuardianNameAddress;

    @NonNull
    public final EditText etNomineeAddress;

    @NonNull
    public final EditText etNomineeName;

    @NonNull
    public final View layoutNomineeActions;

    @NonNull
    public final View layoutNomineeDetails;

    @NonNull
    public final RadioButton rbMajor;

    @NonNull
    public final RadioButton rbMinor;

    @NonNull
    public final RadioButton rbNo;

    @NonNull
    public final EditText spinnerRelation;

    @NonNull
    public final EditText spinnerTitle;

    @NonNull
    public final Spinner spnNomineeRelation;

    @NonNull
    public final Spinner spnNomineeTitle;

    @NonNull
    public final TextView tvDob;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView tvRemoveNominee;

    @NonNull
    public final TextView tvSelecteRegNominee;

    @NonNull
    public final TextView tvTNC;

    @NonNull
    public final TextView tvTNCLabl;

    private FragmentScssNomineeVasBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull CheckBox cbAcceptTNC, @NonNull EditText edtGuardName, @NonNull EditText edtNomiAddress, @NonNull EditText etGuardianNameAddress, @NonNull EditText etNomineeAddress, @NonNull EditText etNomineeName, @NonNull View layoutNomineeActions, @NonNull View layoutNomineeDetails, @NonNull RadioButton rbMajor, @NonNull RadioButton rbMinor, @NonNull RadioButton rbNo, @NonNull EditText spinnerRelation, @NonNull EditText spinnerTitle, @NonNull Spinner spnNomineeRelation, @NonNull Spinner spnNomineeTitle, @NonNull TextView tvDob, @NonNull TextView tvNomineeDob, @NonNull TextView tvRemoveNominee, @NonNull TextView tvSelecteRegNominee, @NonNull TextView tvTNC, @NonNull TextView tvTNCLabl) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.cbAcceptTNC = cbAcceptTNC;
        this.edtGuardName = edtGuardName;
        this.edtNomiAddress = edtNomiAddress;
        this.etGuardianNameAddress = etGuardianNameAddress;
        this.etNomineeAddress = etNomineeAddress;
        this.etNomineeName = etNomineeName;
        this.layoutNomineeActions = layoutNomineeActions;
        this.layoutNomineeDetails = layoutNomineeDetails;
        this.rbMajor = rbMajor;
        this.rbMinor = rbMinor;
        this.rbNo = rbNo;
        this.spinnerRelation = spinnerRelation;
        this.spinnerTitle = spinnerTitle;
        this.spnNomineeRelation = spnNomineeRelation;
        this.spnNomineeTitle = spnNomineeTitle;
        this.tvDob = tvDob;
        this.tvNomineeDob = tvNomineeDob;
        this.tvRemoveNominee = tvRemoveNominee;
        this.tvSelecteRegNominee = tvSelecteRegNominee;
        this.tvTNC = tvTNC;
        this.tvTNCLabl = tvTNCLabl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScssNomineeVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScssNomineeVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scss_nominee_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScssNomineeVasBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.edt_guard_name;
            EditText edtGuardName = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardName == null) {
                break missingId;
            }

            id = R.id.edt_nomi_address;
            EditText edtNomiAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtNomiAddress == null) {
                break missingId;
            }

            id = R.id.et_guardian_name_address;
            EditText etGuardianNameAddress = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianNameAddress == null) {
                break missingId;
            }

            id = R.id.et_nominee_address;
            EditText etNomineeAddress = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeAddress == null) {
                break missingId;
            }

            id = R.id.et_nominee_name;
            EditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeName == null) {
                break missingId;
            }

            id = R.id.layout_nominee_actions;
            View layoutNomineeActions = ViewBindings.findChildViewById(rootView, id);
            if (layoutNomineeActions == null) {
                break missingId;
            }

            id = R.id.layout_nominee_details;
            View layoutNomineeDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutNomineeDetails == null) {
                break missingId;
            }

            id = R.id.rb_major;
            RadioButton rbMajor = ViewBindings.findChildViewById(rootView, id);
            if (rbMajor == null) {
                break missingId;
            }

            id = R.id.rb_minor;
            RadioButton rbMinor = ViewBindings.findChildViewById(rootView, id);
            if (rbMinor == null) {
                break missingId;
            }

            id = R.id.rb_no;
            RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.spinner_relation;
            EditText spinnerRelation = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRelation == null) {
                break missingId;
            }

            id = R.id.spinner_title;
            EditText spinnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTitle == null) {
                break missingId;
            }

            id = R.id.spn_nominee_relation;
            Spinner spnNomineeRelation = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeRelation == null) {
                break missingId;
            }

            id = R.id.spn_nominee_title;
            Spinner spnNomineeTitle = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeTitle == null) {
                break missingId;
            }

            id = R.id.tv_dob;
            TextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            id = R.id.tv_remove_nominee;
            TextView tvRemoveNominee = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveNominee == null) {
                break missingId;
            }

            id = R.id.tv_selecte_reg_nominee;
            TextView tvSelecteRegNominee = ViewBindings.findChildViewById(rootView, id);
            if (tvSelecteRegNominee == null) {
                break missingId;
            }

            id = R.id.tv_tnc;
            TextView tvTNC = ViewBindings.findChildViewById(rootView, id);
            if (tvTNC == null) {
                break missingId;
            }

            id = R.id.tv_tnclabl;
            TextView tvTNCLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTNCLabl == null) {
                break missingId;
            }

            return new FragmentScssNomineeVasBinding(rootView, btnProceed, cbAcceptTNC, edtGuardName, edtNomiAddress, etGuardianNameAddress, etNomineeAddress, etNomineeName, layoutNomineeActions, layoutNomineeDetails, rbMajor, rbMinor, rbNo, spinnerRelation, spinnerTitle, spnNomineeRelation, spnNomineeTitle, tvDob, tvNomineeDob, tvRemoveNominee, tvSelecteRegNominee, tvTNC, tvTNCLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
