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
 * View binding for R.layout.fragment_retail_loan_lead_generation: the views its screen reads, found by id.
 */
public final class FragmentRetailLoanLeadGenerationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtLoanAmount;

    @NonNull
    public final Spinner spnLoanCatg;

    private FragmentRetailLoanLeadGenerationBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull EditText edtLoanAmount, @NonNull Spinner spnLoanCatg) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtLoanAmount = edtLoanAmount;
        this.spnLoanCatg = spnLoanCatg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRetailLoanLeadGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRetailLoanLeadGenerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_retail_loan_lead_generation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRetailLoanLeadGenerationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_loan_amount;
            EditText edtLoanAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtLoanAmount == null) {
                break missingId;
            }

            id = R.id.spn_loan_catg;
            Spinner spnLoanCatg = ViewBindings.findChildViewById(rootView, id);
            if (spnLoanCatg == null) {
                break missingId;
            }

            return new FragmentRetailLoanLeadGenerationBinding(rootView, btnSubmit, edtLoanAmount, spnLoanCatg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
