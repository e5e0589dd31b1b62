package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_green_channel_deposit_submission: the views its screen reads, found by id.
 */
public final class FragmentGreenChannelDepositSubmissionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbTnc;

    @NonNull
    public final EditText edtAmount;

    @NonNull
    public final EditText edtIFSCCode;

    @NonNull
    public final EditText edtPanNo;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Spinner spnCreditAcc;

    @NonNull
    public final TextView tvAddModify;

    @NonNull
    public final TextView tvDateOfDeposit;

    @NonNull
    public final TextView tvIfscBranch;

    @NonNull
    public final TextView tvTnc;

    @NonNull
    public final TextView tvTotalAmt;

    private FragmentGreenChannelDepositSubmissionBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull Button btnSubmit, @NonNull CheckBox cbTnc, @NonNull EditText edtAmount, @NonNull EditText edtIFSCCode, @NonNull EditText edtPanNo, @NonNull EditText edtTransPass, @NonNull Spinner spnCreditAcc, @NonNull TextView tvAddModify, @NonNull TextView tvDateOfDeposit, @NonNull TextView tvIfscBranch, @NonNull TextView tvTnc, @NonNull TextView tvTotalAmt) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.btnSubmit = btnSubmit;
        this.cbTnc = cbTnc;
        this.edtAmount = edtAmount;
        this.edtIFSCCode = edtIFSCCode;
        this.edtPanNo = edtPanNo;
        this.edtTransPass = edtTransPass;
        this.spnCreditAcc = spnCreditAcc;
        this.tvAddModify = tvAddModify;
        this.tvDateOfDeposit = tvDateOfDeposit;
        this.tvIfscBranch = tvIfscBranch;
        this.tvTnc = tvTnc;
        this.tvTotalAmt = tvTotalAmt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGreenChannelDepositSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGreenChannelDepositSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_green_channel_deposit_submission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGreenChannelDepositSubmissionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cb_tnc;
            CheckBox cbTnc = ViewBindings.findChildViewById(rootView, id);
            if (cbTnc == null) {
                break missingId;
            }

            id = R.id.edt_amount;
            EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.edt_ifsccode;
            EditText edtIFSCCode = ViewBindings.findChildViewById(rootView, id);
            if (edtIFSCCode == null) {
                break missingId;
            }

            id = R.id.edt_pan_no;
            EditText edtPanNo = ViewBindings.findChildViewById(rootView, id);
            if (edtPanNo == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.spn_credit_acc;
            Spinner spnCreditAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnCreditAcc == null) {
                break missingId;
            }

            id = R.id.tv_add_modify;
            TextView tvAddModify = ViewBindings.findChildViewById(rootView, id);
            if (tvAddModify == null) {
                break missingId;
            }

            id = R.id.tv_date_of_deposit;
            TextView tvDateOfDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfDeposit == null) {
                break missingId;
            }

            id = R.id.tv_ifsc_branch;
            TextView tvIfscBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvIfscBranch == null) {
                break missingId;
            }

            id = R.id.tv_tnc;
            TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
            if (tvTnc == null) {
                break missingId;
            }

            id = R.id.tv_total_amt;
            TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmt == null) {
                break missingId;
            }

            return new FragmentGreenChannelDepositSubmissionBinding(rootView, rootLayout, btnSubmit, cbTnc, edtAmount, edtIFSCCode, edtPanNo, edtTransPass, spnCreditAcc, tvAddModify, tvDateOfDeposit, tvIfscBranch, tvTnc, tvTotalAmt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
