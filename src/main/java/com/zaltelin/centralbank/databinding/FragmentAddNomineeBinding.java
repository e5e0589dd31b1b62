package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_add_nominee: the views its screen reads, found by id.
 */
public final class FragmentAddNomineeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout clAccSpinner;

    @NonNull
    public final ConstraintLayout clNomineeMinor;

    @NonNull
    public final ConstraintLayout clShowAcc;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final EditText edtGuardAdd;

    @NonNull
    public final EditText edtGuardName;

    @NonNull
    public final EditText edtNomineeMobile;

    @NonNull
    public final EditText edtNomineeName;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText etGuardianAddress;

    @NonNull
    public final EditText etGuardianName;

    @NonNull
    public final EditText etNomineeAddress;

    @NonNull
    public final EditText etNomineeMobile;

    @NonNull
    public final EditText etNomineeName;

    @NonNull
    public final EditText etTransactionPassword;

    @NonNull
    public final LinearLayout guardianLayout;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final RadioGroup rgNomiMinor;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgNomineeMinor;

    @NonNull
    public final RecyclerView rvSelectedNomineeAcc;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final Spinner spnNominee;

    @NonNull
    public final Spinner spnRelWithAccHol;

    @NonNull
    public final TextView tvNomineeDob;

    private FragmentAddNomineeBinding(@NonNull View rootView, @NonNull LinearLayout actionsLayout, @NonNull Button btnSubmit, @NonNull ConstraintLayout clAccSpinner, @NonNull ConstraintLayout clNomineeMinor, @NonNull ConstraintLayout clShowAcc, @NonNull LinearLayout detailsLayout, @NonNull EditText edtGuardAdd, @NonNull EditText edtGuardName, @NonNull EditText edtNomineeMobile, @NonNull EditText edtNomineeName, @NonNull EditText edtTransPass, @NonNull EditText etGuardianAddress, @NonNull EditText etGuardianName, @NonNull EditText etNomineeAddress, @NonNull EditText etNomineeMobile, @NonNull EditText etNomineeName, @NonNull EditText etTransactionPassword, @NonNull LinearLayout guardianLayout, @NonNull RadioButton rbNomiMinorNo, @NonNull RadioButton rbNomiMinorYes, @NonNull RadioGroup rgNomiMinor, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgNomineeMinor, @NonNull RecyclerView rvSelectedNomineeAcc, @NonNull Spinner spnAccountNumber, @NonNull Spinner spnNominee, @NonNull Spinner spnRelWithAccHol, @NonNull TextView tvNomineeDob) {
        this.rootView = rootView;
        this.actionsLayout = actionsLayout;
        this.btnSubmit = btnSubmit;
        this.clAccSpinner = clAccSpinner;
        this.clNomineeMinor = clNomineeMinor;
        this.clShowAcc = clShowAcc;
        this.detailsLayout = detailsLayout;
        this.edtGuardAdd = edtGuardAdd;
        this.edtGuardName = edtGuardName;
        this.edtNomineeMobile = edtNomineeMobile;
        this.edtNomineeName = edtNomineeName;
        this.edtTransPass = edtTransPass;
        this.etGuardianAddress = etGuardianAddress;
        this.etGuardianName = etGuardianName;
        this.etNomineeAddress = etNomineeAddress;
        this.etNomineeMobile = etNomineeMobile;
        this.etNomineeName = etNomineeName;
        this.etTransactionPassword = etTransactionPassword;
        this.guardianLayout = guardianLayout;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.rgNomiMinor = rgNomiMinor;
        this.rgNomineeMinor = rgNomineeMinor;
        this.rvSelectedNomineeAcc = rvSelectedNomineeAcc;
        this.spnAccountNumber = spnAccountNumber;
        this.spnNominee = spnNominee;
        this.spnRelWithAccHol = spnRelWithAccHol;
        this.tvNomineeDob = tvNomineeDob;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddNomineeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddNomineeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_nominee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddNomineeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.actions_layout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cl_acc_spinner;
            ConstraintLayout clAccSpinner = ViewBindings.findChildViewById(rootView, id);
            if (clAccSpinner == null) {
                break missingId;
            }

            id = R.id.cl_nominee_minor;
            ConstraintLayout clNomineeMinor = ViewBindings.findChildViewById(rootView, id);
            if (clNomineeMinor == null) {
                break missingId;
            }

            id = R.id.cl_show_acc;
            ConstraintLayout clShowAcc = ViewBindings.findChildViewById(rootView, id);
            if (clShowAcc == null) {
                break missingId;
            }

            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.edt_guard_add;
            EditText edtGuardAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardAdd == null) {
                break missingId;
            }

            id = R.id.edt_guard_name;
            EditText edtGuardName = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardName == null) {
                break missingId;
            }

            id = R.id.edt_nominee_mobile;
            EditText edtNomineeMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeMobile == null) {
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

            id = R.id.et_guardian_address;
            EditText etGuardianAddress = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianAddress == null) {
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

            id = R.id.et_nominee_mobile;
            EditText etNomineeMobile = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeMobile == null) {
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

            id = R.id.guardian_layout;
            LinearLayout guardianLayout = ViewBindings.findChildViewById(rootView, id);
            if (guardianLayout == null) {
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

            id = R.id.rg_nomi_minor;
            RadioGroup rgNomiMinor = ViewBindings.findChildViewById(rootView, id);
            if (rgNomiMinor == null) {
                break missingId;
            }

            id = R.id.rg_nominee_minor;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgNomineeMinor = ViewBindings.findChildViewById(rootView, id);
            if (rgNomineeMinor == null) {
                break missingId;
            }

            id = R.id.rv_selected_nominee_acc;
            RecyclerView rvSelectedNomineeAcc = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedNomineeAcc == null) {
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

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            return new FragmentAddNomineeBinding(rootView, actionsLayout, btnSubmit, clAccSpinner, clNomineeMinor, clShowAcc, detailsLayout, edtGuardAdd, edtGuardName, edtNomineeMobile, edtNomineeName, edtTransPass, etGuardianAddress, etGuardianName, etNomineeAddress, etNomineeMobile, etNomineeName, etTransactionPassword, guardianLayout, rbNomiMinorNo, rbNomiMinorYes, rgNomiMinor, rgNomineeMinor, rvSelectedNomineeAcc, spnAccountNumber, spnNominee, spnRelWithAccHol, tvNomineeDob);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
