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
import androidx.constraintlayout.widget.ConstraintLayout;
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
    public final ConstraintLayout clGuardian;

    @NonNull
    public final EditText edtGuardName;

    @NonNull
    public final EditText edtNomiAddress;

    @NonNull
    public final EditText edtNomiName;

    @NonNull
    public final EditText edtNomiPerc;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final RadioButton rbNo;

    @NonNull
    public final RadioButton rbYes;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgMinor;

    @NonNull
    public final Spinner spnNomineeRelation;

    @NonNull
    public final Spinner spnNomineeTitle;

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

    private FragmentScssNomineeVasBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull CheckBox cbAcceptTNC, @NonNull ConstraintLayout clGuardian, @NonNull EditText edtGuardName, @NonNull EditText edtNomiAddress, @NonNull EditText edtNomiName, @NonNull EditText edtNomiPerc, @NonNull EditText edtTransPass, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgMinor, @NonNull Spinner spnNomineeRelation, @NonNull Spinner spnNomineeTitle, @NonNull TextView tvNomineeDob, @NonNull TextView tvRemoveNominee, @NonNull TextView tvSelecteRegNominee, @NonNull TextView tvTNC, @NonNull TextView tvTNCLabl) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.cbAcceptTNC = cbAcceptTNC;
        this.clGuardian = clGuardian;
        this.edtGuardName = edtGuardName;
        this.edtNomiAddress = edtNomiAddress;
        this.edtNomiName = edtNomiName;
        this.edtNomiPerc = edtNomiPerc;
        this.edtTransPass = edtTransPass;
        this.rbNo = rbNo;
        this.rbYes = rbYes;
        this.rgMinor = rgMinor;
        this.spnNomineeRelation = spnNomineeRelation;
        this.spnNomineeTitle = spnNomineeTitle;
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

            id = R.id.cl_guardian;
            ConstraintLayout clGuardian = ViewBindings.findChildViewById(rootView, id);
            if (clGuardian == null) {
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

            id = R.id.edt_nomi_name;
            EditText edtNomiName = ViewBindings.findChildViewById(rootView, id);
            if (edtNomiName == null) {
                break missingId;
            }

            id = R.id.edt_nomi_perc;
            EditText edtNomiPerc = ViewBindings.findChildViewById(rootView, id);
            if (edtNomiPerc == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.rb_no;
            RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rb_yes;
            RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
            if (rbYes == null) {
                break missingId;
            }

            id = R.id.rg_minor;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup rgMinor = ViewBindings.findChildViewById(rootView, id);
            if (rgMinor == null) {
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

            return new FragmentScssNomineeVasBinding(rootView, btnProceed, cbAcceptTNC, clGuardian, edtGuardName, edtNomiAddress, edtNomiName, edtNomiPerc, edtTransPass, rbNo, rbYes, rgMinor, spnNomineeRelation, spnNomineeTitle, tvNomineeDob, tvRemoveNominee, tvSelecteRegNominee, tvTNC, tvTNCLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
