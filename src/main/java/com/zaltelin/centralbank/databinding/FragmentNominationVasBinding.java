package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_nomination_vas: the views its screen reads, found by id.
 */
public final class FragmentNominationVasBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtGuardNameAdd;

    @NonNull
    public final EditText edtNomineeAdd;

    @NonNull
    public final EditText edtNomineeAge;

    @NonNull
    public final EditText edtNomineeName;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText etGuardianName;

    @NonNull
    public final EditText etNomineeAddress;

    @NonNull
    public final EditText etNomineeAge;

    @NonNull
    public final EditText etNomineeName;

    @NonNull
    public final EditText etTransactionPassword;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgIsMinor;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final Spinner spnNominee;

    @NonNull
    public final Spinner spnRelWithAccHol;

    @NonNull
    public final TextView tvGuardianHint;

    @NonNull
    public final TextView tvGuardianLabel;

    @NonNull
    public final TextView tvNomineeAgeLabel;

    @NonNull
    public final TextView tvNomineeAgeLabl;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView tvNomineeDobLabel;

    @NonNull
    public final TextView tvRemoveNominee;

    @NonNull
    public final TextView tvSelecteRegNominee;

    @NonNull
    public final TextView tvTransPassLabl;

    private FragmentNominationVasBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull EditText edtGuardNameAdd, @NonNull EditText edtNomineeAdd, @NonNull EditText edtNomineeAge, @NonNull EditText edtNomineeName, @NonNull EditText edtTransPass, @NonNull EditText etGuardianName, @NonNull EditText etNomineeAddress, @NonNull EditText etNomineeAge, @NonNull EditText etNomineeName, @NonNull EditText etTransactionPassword, @NonNull RadioButton rbNomiMinorNo, @NonNull RadioButton rbNomiMinorYes, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgIsMinor, @NonNull Spinner spnAccountNumber, @NonNull Spinner spnNominee, @NonNull Spinner spnRelWithAccHol, @NonNull TextView tvGuardianHint, @NonNull TextView tvGuardianLabel, @NonNull TextView tvNomineeAgeLabel, @NonNull TextView tvNomineeAgeLabl, @NonNull TextView tvNomineeDob, @NonNull TextView tvNomineeDobLabel, @NonNull TextView tvRemoveNominee, @NonNull TextView tvSelecteRegNominee, @NonNull TextView tvTransPassLabl) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtGuardNameAdd = edtGuardNameAdd;
        this.edtNomineeAdd = edtNomineeAdd;
        this.edtNomineeAge = edtNomineeAge;
        this.edtNomineeName = edtNomineeName;
        this.edtTransPass = edtTransPass;
        this.etGuardianName = etGuardianName;
        this.etNomineeAddress = etNomineeAddress;
        this.etNomineeAge = etNomineeAge;
        this.etNomineeName = etNomineeName;
        this.etTransactionPassword = etTransactionPassword;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.rgIsMinor = rgIsMinor;
        this.spnAccountNumber = spnAccountNumber;
        this.spnNominee = spnNominee;
        this.spnRelWithAccHol = spnRelWithAccHol;
        this.tvGuardianHint = tvGuardianHint;
        this.tvGuardianLabel = tvGuardianLabel;
        this.tvNomineeAgeLabel = tvNomineeAgeLabel;
        this.tvNomineeAgeLabl = tvNomineeAgeLabl;
        this.tvNomineeDob = tvNomineeDob;
        this.tvNomineeDobLabel = tvNomineeDobLabel;
        this.tvRemoveNominee = tvRemoveNominee;
        this.tvSelecteRegNominee = tvSelecteRegNominee;
        this.tvTransPassLabl = tvTransPassLabl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNominationVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNominationVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nomination_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNominationVasBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_guard_name_add;
            EditText edtGuardNameAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardNameAdd == null) {
                break missingId;
            }

            id = R.id.edt_nominee_add;
            EditText edtNomineeAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAdd == null) {
                break missingId;
            }

            id = R.id.edt_nominee_age;
            EditText edtNomineeAge = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAge == null) {
                break missingId;
            }

            id = R.id.edt_nominee_name;
            EditText edtNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeName == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.et_guardian_name;
            EditText etGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianName == null) {
                break missingId;
            }

            id = R.id.et_nominee_address;
            EditText etNomineeAddress = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeAddress == null) {
                break missingId;
            }

            id = R.id.et_nominee_age;
            EditText etNomineeAge = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeAge == null) {
                break missingId;
            }

            id = R.id.et_nominee_name;
            EditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeName == null) {
                break missingId;
            }

            id = R.id.et_transaction_password;
            EditText etTransactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionPassword == null) {
                break missingId;
            }

            id = R.id.rb_nomi_minor_no;
            RadioButton rbNomiMinorNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorNo == null) {
                break missingId;
            }

            id = R.id.rb_nomi_minor_yes;
            RadioButton rbNomiMinorYes = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorYes == null) {
                break missingId;
            }

            id = R.id.rg_is_minor;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgIsMinor = ViewBindings.findChildViewById(rootView, id);
            if (rgIsMinor == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            id = R.id.spn_nominee;
            Spinner spnNominee = ViewBindings.findChildViewById(rootView, id);
            if (spnNominee == null) {
                break missingId;
            }

            id = R.id.spn_rel_with_acc_hol;
            Spinner spnRelWithAccHol = ViewBindings.findChildViewById(rootView, id);
            if (spnRelWithAccHol == null) {
                break missingId;
            }

            id = R.id.tv_guardian_hint;
            TextView tvGuardianHint = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianHint == null) {
                break missingId;
            }

            id = R.id.tv_guardian_label;
            TextView tvGuardianLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianLabel == null) {
                break missingId;
            }

            id = R.id.tv_nominee_age_label;
            TextView tvNomineeAgeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeAgeLabel == null) {
                break missingId;
            }

            id = R.id.tv_nominee_age_labl;
            TextView tvNomineeAgeLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeAgeLabl == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob_label;
            TextView tvNomineeDobLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDobLabel == null) {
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

            id = R.id.tv_trans_pass_labl;
            TextView tvTransPassLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTransPassLabl == null) {
                break missingId;
            }

            return new FragmentNominationVasBinding(rootView, btnSubmit, edtGuardNameAdd, edtNomineeAdd, edtNomineeAge, edtNomineeName, edtTransPass, etGuardianName, etNomineeAddress, etNomineeAge, etNomineeName, etTransactionPassword, rbNomiMinorNo, rbNomiMinorYes, rgIsMinor, spnAccountNumber, spnNominee, spnRelWithAccHol, tvGuardianHint, tvGuardianLabel, tvNomineeAgeLabel, tvNomineeAgeLabl, tvNomineeDob, tvNomineeDobLabel, tvRemoveNominee, tvSelecteRegNominee, tvTransPassLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
