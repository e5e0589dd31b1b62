package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_set_threshold_gross_income_limit: the views its screen reads, found by id.
 */
public final class FragmentSetThresholdGrossIncomeLimitBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnPrimaryAccount;

    @NonNull
    public final EditText edtAnnualIncome;

    @NonNull
    public final EditText etSetPrimaryTpin;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final Button btnSubmit;

    private FragmentSetThresholdGrossIncomeLimitBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull Spinner spnPrimaryAccount, @NonNull EditText edtAnnualIncome, @NonNull EditText etSetPrimaryTpin, @NonNull CheckBox cbAcceptTNC, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.spnPrimaryAccount = spnPrimaryAccount;
        this.edtAnnualIncome = edtAnnualIncome;
        this.etSetPrimaryTpin = etSetPrimaryTpin;
        this.cbAcceptTNC = cbAcceptTNC;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetThresholdGrossIncomeLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetThresholdGrossIncomeLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_set_threshold_gross_income_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetThresholdGrossIncomeLimitBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_primary_account;
            Spinner spnPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
            if (spnPrimaryAccount == null) {
                break missingId;
            }

            id = R.id.edt_annual_income;
            EditText edtAnnualIncome = ViewBindings.findChildViewById(rootView, id);
            if (edtAnnualIncome == null) {
                break missingId;
            }

            id = R.id.et_set_primary_tpin;
            EditText etSetPrimaryTpin = ViewBindings.findChildViewById(rootView, id);
            if (etSetPrimaryTpin == null) {
                break missingId;
            }

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            return new FragmentSetThresholdGrossIncomeLimitBinding(rootView, rootLayout, spnPrimaryAccount, edtAnnualIncome, etSetPrimaryTpin, cbAcceptTNC, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
