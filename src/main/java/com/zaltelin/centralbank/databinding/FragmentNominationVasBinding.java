package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.CustomRadionButtonGroup;

/**
 * View binding for R.layout.fragment_nomination_vas: the views its screen reads, found by id.
 */
public final class FragmentNominationVasBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final TextView tvSelecteRegNominee;

    @NonNull
    public final TextView tvRemoveNominee;

    @NonNull
    public final Spinner spnNominee;

    @NonNull
    public final EditText edtNomineeName;

    @NonNull
    public final Spinner spnRelWithAccHol;

    @NonNull
    public final EditText edtNomineeAdd;

    @NonNull
    public final CustomRadionButtonGroup rgIsMinor;

    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    @NonNull
    public final TextView tvNomineeAgeLabl;

    @NonNull
    public final EditText edtNomineeAge;

    @NonNull
    public final TextView tvNomineeDobLabel;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView tvGuardianLabel;

    @NonNull
    public final EditText edtGuardNameAdd;

    @NonNull
    public final TextView tvGuardianHint;

    @NonNull
    public final TextView tvTransPassLabl;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Button btnSubmit;

    private FragmentNominationVasBinding(@NonNull View rootView, @NonNull Spinner spnAccountNumber, @NonNull TextView tvSelecteRegNominee, @NonNull TextView tvRemoveNominee, @NonNull Spinner spnNominee, @NonNull EditText edtNomineeName, @NonNull Spinner spnRelWithAccHol, @NonNull EditText edtNomineeAdd, @NonNull CustomRadionButtonGroup rgIsMinor, @NonNull RadioButton rbNomiMinorYes, @NonNull RadioButton rbNomiMinorNo, @NonNull TextView tvNomineeAgeLabl, @NonNull EditText edtNomineeAge, @NonNull TextView tvNomineeDobLabel, @NonNull TextView tvNomineeDob, @NonNull TextView tvGuardianLabel, @NonNull EditText edtGuardNameAdd, @NonNull TextView tvGuardianHint, @NonNull TextView tvTransPassLabl, @NonNull EditText edtTransPass, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.spnAccountNumber = spnAccountNumber;
        this.tvSelecteRegNominee = tvSelecteRegNominee;
        this.tvRemoveNominee = tvRemoveNominee;
        this.spnNominee = spnNominee;
        this.edtNomineeName = edtNomineeName;
        this.spnRelWithAccHol = spnRelWithAccHol;
        this.edtNomineeAdd = edtNomineeAdd;
        this.rgIsMinor = rgIsMinor;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.tvNomineeAgeLabl = tvNomineeAgeLabl;
        this.edtNomineeAge = edtNomineeAge;
        this.tvNomineeDobLabel = tvNomineeDobLabel;
        this.tvNomineeDob = tvNomineeDob;
        this.tvGuardianLabel = tvGuardianLabel;
        this.edtGuardNameAdd = edtGuardNameAdd;
        this.tvGuardianHint = tvGuardianHint;
        this.tvTransPassLabl = tvTransPassLabl;
        this.edtTransPass = edtTransPass;
        this.btnSubmit = btnSubmit;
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
            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_selecte_reg_nominee;
            TextView tvSelecteRegNominee = ViewBindings.findChildViewById(rootView, id);
            if (tvSelecteRegNominee == null) {
                break missingId;
            }

            id = R.id.tv_remove_nominee;
            TextView tvRemoveNominee = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveNominee == null) {
                break missingId;
            }

            id = R.id.spn_nominee;
            Spinner spnNominee = ViewBindings.findChildViewById(rootView, id);
            if (spnNominee == null) {
                break missingId;
            }

            id = R.id.edt_nominee_name;
            EditText edtNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeName == null) {
                break missingId;
            }

            id = R.id.spn_rel_with_acc_hol;
            Spinner spnRelWithAccHol = ViewBindings.findChildViewById(rootView, id);
            if (spnRelWithAccHol == null) {
                break missingId;
            }

            id = R.id.edt_nominee_add;
            EditText edtNomineeAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAdd == null) {
                break missingId;
            }

            id = R.id.rg_is_minor;
            CustomRadionButtonGroup rgIsMinor = ViewBindings.findChildViewById(rootView, id);
            if (rgIsMinor == null) {
                break missingId;
            }

            id = R.id.rb_nomi_minor_yes;
            RadioButton rbNomiMinorYes = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorYes == null) {
                break missingId;
            }

            id = R.id.rb_nomi_minor_no;
            RadioButton rbNomiMinorNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorNo == null) {
                break missingId;
            }

            id = R.id.tv_nominee_age_labl;
            TextView tvNomineeAgeLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeAgeLabl == null) {
                break missingId;
            }

            id = R.id.edt_nominee_age;
            EditText edtNomineeAge = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAge == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob_label;
            TextView tvNomineeDobLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDobLabel == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            id = R.id.tv_guardian_label;
            TextView tvGuardianLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianLabel == null) {
                break missingId;
            }

            id = R.id.edt_guard_name_add;
            EditText edtGuardNameAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardNameAdd == null) {
                break missingId;
            }

            id = R.id.tv_guardian_hint;
            TextView tvGuardianHint = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardianHint == null) {
                break missingId;
            }

            id = R.id.tv_trans_pass_labl;
            TextView tvTransPassLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTransPassLabl == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            return new FragmentNominationVasBinding(rootView, spnAccountNumber, tvSelecteRegNominee, tvRemoveNominee, spnNominee, edtNomineeName, spnRelWithAccHol, edtNomineeAdd, rgIsMinor, rbNomiMinorYes, rbNomiMinorNo, tvNomineeAgeLabl, edtNomineeAge, tvNomineeDobLabel, tvNomineeDob, tvGuardianLabel, edtGuardNameAdd, tvGuardianHint, tvTransPassLabl, edtTransPass, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
