package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_apply_loan_agnst_ppf: the views its screen reads, found by id.
 */
public final class FragmentApplyLoanAgnstPpfBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final EditText edtLoanEligibility;

    @NonNull
    public final EditText edtLoanTenure;

    @NonNull
    public final EditText edtPpfAccNo;

    @NonNull
    public final EditText edtRateOfInterest;

    @NonNull
    public final EditText edtRateOfInterestOnLoan;

    @NonNull
    public final EditText edtRequestLoanAmount;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Spinner spnDisbursementSpinner;

    private FragmentApplyLoanAgnstPpfBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull EditText edtLoanEligibility, @NonNull EditText edtLoanTenure, @NonNull EditText edtPpfAccNo, @NonNull EditText edtRateOfInterest, @NonNull EditText edtRateOfInterestOnLoan, @NonNull EditText edtRequestLoanAmount, @NonNull EditText edtTransPass, @NonNull Spinner spnDisbursementSpinner) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.edtLoanEligibility = edtLoanEligibility;
        this.edtLoanTenure = edtLoanTenure;
        this.edtPpfAccNo = edtPpfAccNo;
        this.edtRateOfInterest = edtRateOfInterest;
        this.edtRateOfInterestOnLoan = edtRateOfInterestOnLoan;
        this.edtRequestLoanAmount = edtRequestLoanAmount;
        this.edtTransPass = edtTransPass;
        this.spnDisbursementSpinner = spnDisbursementSpinner;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyLoanAgnstPpfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplyLoanAgnstPpfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_loan_agnst_ppf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplyLoanAgnstPpfBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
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

            id = R.id.edt_loan_eligibility;
            EditText edtLoanEligibility = ViewBindings.findChildViewById(rootView, id);
            if (edtLoanEligibility == null) {
                break missingId;
            }

            id = R.id.edt_loan_tenure;
            EditText edtLoanTenure = ViewBindings.findChildViewById(rootView, id);
            if (edtLoanTenure == null) {
                break missingId;
            }

            id = R.id.edt_ppf_acc_no;
            EditText edtPpfAccNo = ViewBindings.findChildViewById(rootView, id);
            if (edtPpfAccNo == null) {
                break missingId;
            }

            id = R.id.edt_rate_of_interest;
            EditText edtRateOfInterest = ViewBindings.findChildViewById(rootView, id);
            if (edtRateOfInterest == null) {
                break missingId;
            }

            id = R.id.edt_rate_of_interest_on_loan;
            EditText edtRateOfInterestOnLoan = ViewBindings.findChildViewById(rootView, id);
            if (edtRateOfInterestOnLoan == null) {
                break missingId;
            }

            id = R.id.edt_request_loan_amount;
            EditText edtRequestLoanAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtRequestLoanAmount == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.spn_disbursement_spinner;
            Spinner spnDisbursementSpinner = ViewBindings.findChildViewById(rootView, id);
            if (spnDisbursementSpinner == null) {
                break missingId;
            }

            return new FragmentApplyLoanAgnstPpfBinding(rootView, btnSubmit, cbAcceptTNC, edtLoanEligibility, edtLoanTenure, edtPpfAccNo, edtRateOfInterest, edtRateOfInterestOnLoan, edtRequestLoanAmount, edtTransPass, spnDisbursementSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
