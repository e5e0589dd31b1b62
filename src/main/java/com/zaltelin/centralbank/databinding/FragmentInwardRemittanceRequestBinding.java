package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_inward_remittance_request: the views its screen reads, found by id.
 */
public final class FragmentInwardRemittanceRequestBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtReferenceNo;

    @NonNull
    public final EditText edtSettlementAmt;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Spinner spnCurrencyType;

    @NonNull
    public final Spinner spnPurpose;

    @NonNull
    public final Spinner spnSettlementAcc;

    private FragmentInwardRemittanceRequestBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull EditText edtReferenceNo, @NonNull EditText edtSettlementAmt, @NonNull EditText edtTransPass, @NonNull Spinner spnCurrencyType, @NonNull Spinner spnPurpose, @NonNull Spinner spnSettlementAcc) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtReferenceNo = edtReferenceNo;
        this.edtSettlementAmt = edtSettlementAmt;
        this.edtTransPass = edtTransPass;
        this.spnCurrencyType = spnCurrencyType;
        this.spnPurpose = spnPurpose;
        this.spnSettlementAcc = spnSettlementAcc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInwardRemittanceRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInwardRemittanceRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inward_remittance_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInwardRemittanceRequestBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_reference_no;
            EditText edtReferenceNo = ViewBindings.findChildViewById(rootView, id);
            if (edtReferenceNo == null) {
                break missingId;
            }

            id = R.id.edt_settlement_amt;
            EditText edtSettlementAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtSettlementAmt == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.spn_currency_type;
            Spinner spnCurrencyType = ViewBindings.findChildViewById(rootView, id);
            if (spnCurrencyType == null) {
                break missingId;
            }

            id = R.id.spn_purpose;
            Spinner spnPurpose = ViewBindings.findChildViewById(rootView, id);
            if (spnPurpose == null) {
                break missingId;
            }

            id = R.id.spn_settlement_acc;
            Spinner spnSettlementAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnSettlementAcc == null) {
                break missingId;
            }

            return new FragmentInwardRemittanceRequestBinding(rootView, btnSubmit, edtReferenceNo, edtSettlementAmt, edtTransPass, spnCurrencyType, spnPurpose, spnSettlementAcc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
