package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * View binding for R.layout.fragment_apy_enrollment: the views its screen reads, found by id.
 */
public final class FragmentApyEnrollmentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtApplicantCustname;

    @NonNull
    public final EditText edtContriAmt;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup maritalStatusGroup;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup periodicityGroup;

    @NonNull
    public final RadioButton rbCustMariedYes;

    @NonNull
    public final RadioButton rbCustMarriedNo;

    @NonNull
    public final RadioButton rbHalfYrly;

    @NonNull
    public final RadioButton rbMonthly;

    @NonNull
    public final RadioButton rbQurly;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnDayOfContriAmt;

    @NonNull
    public final Spinner spnFromAcc;

    @NonNull
    public final Spinner spnPensionAmt;

    @NonNull
    public final EditText spouseNameInput;

    @NonNull
    public final TextView spouseNameLabel;

    @NonNull
    public final TextView tvApplicantCustDob;

    @NonNull
    public final TextView tvBal;

    @NonNull
    public final TextView tvViewfaqAgewiseLabl;

    private FragmentApyEnrollmentBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull EditText edtApplicantCustname, @NonNull EditText edtContriAmt, @NonNull ImageView imgRefAccBal, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup maritalStatusGroup, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup periodicityGroup, @NonNull RadioButton rbCustMariedYes, @NonNull RadioButton rbCustMarriedNo, @NonNull RadioButton rbHalfYrly, @NonNull RadioButton rbMonthly, @NonNull RadioButton rbQurly, @NonNull LinearLayout rootLayout, @NonNull Spinner spnDayOfContriAmt, @NonNull Spinner spnFromAcc, @NonNull Spinner spnPensionAmt, @NonNull EditText spouseNameInput, @NonNull TextView spouseNameLabel, @NonNull TextView tvApplicantCustDob, @NonNull TextView tvBal, @NonNull TextView tvViewfaqAgewiseLabl) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtApplicantCustname = edtApplicantCustname;
        this.edtContriAmt = edtContriAmt;
        this.imgRefAccBal = imgRefAccBal;
        this.maritalStatusGroup = maritalStatusGroup;
        this.periodicityGroup = periodicityGroup;
        this.rbCustMariedYes = rbCustMariedYes;
        this.rbCustMarriedNo = rbCustMarriedNo;
        this.rbHalfYrly = rbHalfYrly;
        this.rbMonthly = rbMonthly;
        this.rbQurly = rbQurly;
        this.rootLayout = rootLayout;
        this.spnDayOfContriAmt = spnDayOfContriAmt;
        this.spnFromAcc = spnFromAcc;
        this.spnPensionAmt = spnPensionAmt;
        this.spouseNameInput = spouseNameInput;
        this.spouseNameLabel = spouseNameLabel;
        this.tvApplicantCustDob = tvApplicantCustDob;
        this.tvBal = tvBal;
        this.tvViewfaqAgewiseLabl = tvViewfaqAgewiseLabl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApyEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApyEnrollmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apy_enrollment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApyEnrollmentBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_applicant_custname;
            EditText edtApplicantCustname = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicantCustname == null) {
                break missingId;
            }

            id = R.id.edt_contri_amt;
            EditText edtContriAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtContriAmt == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.marital_status_group;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup maritalStatusGroup = ViewBindings.findChildViewById(rootView, id);
            if (maritalStatusGroup == null) {
                break missingId;
            }

            id = R.id.periodicity_group;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup periodicityGroup = ViewBindings.findChildViewById(rootView, id);
            if (periodicityGroup == null) {
                break missingId;
            }

            id = R.id.rb_cust_maried_yes;
            RadioButton rbCustMariedYes = ViewBindings.findChildViewById(rootView, id);
            if (rbCustMariedYes == null) {
                break missingId;
            }

            id = R.id.rb_cust_married_no;
            RadioButton rbCustMarriedNo = ViewBindings.findChildViewById(rootView, id);
            if (rbCustMarriedNo == null) {
                break missingId;
            }

            id = R.id.rb_half_yrly;
            RadioButton rbHalfYrly = ViewBindings.findChildViewById(rootView, id);
            if (rbHalfYrly == null) {
                break missingId;
            }

            id = R.id.rb_monthly;
            RadioButton rbMonthly = ViewBindings.findChildViewById(rootView, id);
            if (rbMonthly == null) {
                break missingId;
            }

            id = R.id.rb_qurly;
            RadioButton rbQurly = ViewBindings.findChildViewById(rootView, id);
            if (rbQurly == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_day_of_contri_amt;
            Spinner spnDayOfContriAmt = ViewBindings.findChildViewById(rootView, id);
            if (spnDayOfContriAmt == null) {
                break missingId;
            }

            id = R.id.spn_from_acc;
            Spinner spnFromAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnFromAcc == null) {
                break missingId;
            }

            id = R.id.spn_pension_amt;
            Spinner spnPensionAmt = ViewBindings.findChildViewById(rootView, id);
            if (spnPensionAmt == null) {
                break missingId;
            }

            id = R.id.spouse_name_input;
            EditText spouseNameInput = ViewBindings.findChildViewById(rootView, id);
            if (spouseNameInput == null) {
                break missingId;
            }

            id = R.id.spouse_name_label;
            TextView spouseNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (spouseNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_applicant_cust_dob;
            TextView tvApplicantCustDob = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicantCustDob == null) {
                break missingId;
            }

            id = R.id.tv_bal;
            TextView tvBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBal == null) {
                break missingId;
            }

            id = R.id.tv_viewfaq_agewise_labl;
            TextView tvViewfaqAgewiseLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvViewfaqAgewiseLabl == null) {
                break missingId;
            }

            return new FragmentApyEnrollmentBinding(rootView, btnSubmit, edtApplicantCustname, edtContriAmt, imgRefAccBal, maritalStatusGroup, periodicityGroup, rbCustMariedYes, rbCustMarriedNo, rbHalfYrly, rbMonthly, rbQurly, rootLayout, spnDayOfContriAmt, spnFromAcc, spnPensionAmt, spouseNameInput, spouseNameLabel, tvApplicantCustDob, tvBal, tvViewfaqAgewiseLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
