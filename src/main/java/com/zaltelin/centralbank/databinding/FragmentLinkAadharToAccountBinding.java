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
 * View binding for R.layout.fragment_link_aadhar_to_account: the views its screen reads, found by id.
 */
public final class FragmentLinkAadharToAccountBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText edtAadhaarNo;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final Spinner spnAccountNumber;

    private FragmentLinkAadharToAccountBinding(@NonNull View rootView, @NonNull EditText edtAadhaarNo, @NonNull EditText edtTransPass, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull Spinner spnAccountNumber) {
        this.rootView = rootView;
        this.edtAadhaarNo = edtAadhaarNo;
        this.edtTransPass = edtTransPass;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.spnAccountNumber = spnAccountNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLinkAadharToAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLinkAadharToAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_link_aadhar_to_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLinkAadharToAccountBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.edt_aadhaar_no;
            EditText edtAadhaarNo = ViewBindings.findChildViewById(rootView, id);
            if (edtAadhaarNo == null) {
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

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            return new FragmentLinkAadharToAccountBinding(rootView, edtAadhaarNo, edtTransPass, btnSubmit, cbAcceptTNC, spnAccountNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
