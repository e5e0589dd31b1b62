package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_add_locker_nomination: the views its screen reads, found by id.
 */
public final class FragmentAddLockerNominationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText etAccountNumber;

    @NonNull
    public final EditText etGuardianName;

    @NonNull
    public final EditText etNomineeAddress;

    @NonNull
    public final EditText etNomineeName;

    @NonNull
    public final EditText etTransactionPassword;

    @NonNull
    public final EditText etLockerNumber;

    @NonNull
    public final EditText edtAccountNumber;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtGuardNameAdd;

    @NonNull
    public final EditText edtLockerNo;

    @NonNull
    public final EditText edtNomineeAdd;

    @NonNull
    public final EditText edtNomineeName;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Spinner spnNominee;

    @NonNull
    public final Spinner spnRelWithAccHol;

    @NonNull
    public final TextView tvGuadNamAddLabl;

    @NonNull
    public final TextView tvGuardDetailLabl;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView tvRemoveNominee;

    @NonNull
    public final TextView tvSelecteRegNominee;

    @NonNull
    public final TextView tvTransPassLabl;

    private FragmentAddLockerNominationBinding(@NonNull View rootView, @NonNull EditText etAccountNumber, @NonNull EditText etGuardianName, @NonNull EditText etNomineeAddress, @NonNull EditText etNomineeName, @NonNull EditText etTransactionPassword, @NonNull EditText etLockerNumber, @NonNull EditText edtAccountNumber, @NonNull Button btnSubmit, @NonNull EditText edtGuardNameAdd, @NonNull EditText edtLockerNo, @NonNull EditText edtNomineeAdd, @NonNull EditText edtNomineeName, @NonNull EditText edtTransPass, @NonNull Spinner spnNominee, @NonNull Spinner spnRelWithAccHol, @NonNull TextView tvGuadNamAddLabl, @NonNull TextView tvGuardDetailLabl, @NonNull TextView tvNomineeDob, @NonNull TextView tvRemoveNominee, @NonNull TextView tvSelecteRegNominee, @NonNull TextView tvTransPassLabl) {
        this.rootView = rootView;
        this.etAccountNumber = etAccountNumber;
        this.etGuardianName = etGuardianName;
        this.etNomineeAddress = etNomineeAddress;
        this.etNomineeName = etNomineeName;
        this.etTransactionPassword = etTransactionPassword;
        this.etLockerNumber = etLockerNumber;
        this.edtAccountNumber = edtAccountNumber;
        this.btnSubmit = btnSubmit;
        this.edtGuardNameAdd = edtGuardNameAdd;
        this.edtLockerNo = edtLockerNo;
        this.edtNomineeAdd = edtNomineeAdd;
        this.edtNomineeName = edtNomineeName;
        this.edtTransPass = edtTransPass;
        this.spnNominee = spnNominee;
        this.spnRelWithAccHol = spnRelWithAccHol;
        this.tvGuadNamAddLabl = tvGuadNamAddLabl;
        this.tvGuardDetailLabl = tvGuardDetailLabl;
        this.tvNomineeDob = tvNomineeDob;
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
    public static FragmentAddLockerNominationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddLockerNominationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_locker_nomination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddLockerNominationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.edt_account_number;
            EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etAccountNumber == null) {
                break missingId;
            }

            id = R.id.edt_guard_name_add;
            EditText etGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianName == null) {
                break missingId;
            }

            id = R.id.edt_nominee_add;
            EditText etNomineeAddress = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeAddress == null) {
                break missingId;
            }

            id = R.id.edt_nominee_name;
            EditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeName == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText etTransactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionPassword == null) {
                break missingId;
            }

            id = R.id.edt_locker_no;
            EditText etLockerNumber = ViewBindings.findChildViewById(rootView, id);
            if (etLockerNumber == null) {
                break missingId;
            }

            id = R.id.edt_account_number;
            EditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtAccountNumber == null) {
                break missingId;
            }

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

            id = R.id.edt_locker_no;
            EditText edtLockerNo = ViewBindings.findChildViewById(rootView, id);
            if (edtLockerNo == null) {
                break missingId;
            }

            id = R.id.edt_nominee_add;
            EditText edtNomineeAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAdd == null) {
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

            id = R.id.tv_guad_nam_add_labl;
            TextView tvGuadNamAddLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvGuadNamAddLabl == null) {
                break missingId;
            }

            id = R.id.tv_guard_detail_labl;
            TextView tvGuardDetailLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardDetailLabl == null) {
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

            id = R.id.tv_trans_pass_labl;
            TextView tvTransPassLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTransPassLabl == null) {
                break missingId;
            }

            return new FragmentAddLockerNominationBinding(rootView, etAccountNumber, etGuardianName, etNomineeAddress, etNomineeName, etTransactionPassword, etLockerNumber, edtAccountNumber, btnSubmit, edtGuardNameAdd, edtLockerNo, edtNomineeAdd, edtNomineeName, edtTransPass, spnNominee, spnRelWithAccHol, tvGuadNamAddLabl, tvGuardDetailLabl, tvNomineeDob, tvRemoveNominee, tvSelecteRegNominee, tvTransPassLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
