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
 * View binding for R.layout.fragment_scss_vas: the views its screen reads, found by id.
 */
public final class FragmentScssVasBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText edtAddress1;

    @NonNull
    public final EditText edtAddress2;

    @NonNull
    public final EditText edtDepAmt;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLastName;

    @NonNull
    public final EditText edtTitle;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final TextView tvDob;

    private FragmentScssVasBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull EditText edtAddress1, @NonNull EditText edtAddress2, @NonNull EditText edtDepAmt, @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText edtTitle, @NonNull Spinner spnAccountNumber, @NonNull TextView tvDob) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.edtAddress1 = edtAddress1;
        this.edtAddress2 = edtAddress2;
        this.edtDepAmt = edtDepAmt;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtTitle = edtTitle;
        this.spnAccountNumber = spnAccountNumber;
        this.tvDob = tvDob;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScssVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScssVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scss_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScssVasBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.edt_address1;
            EditText edtAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress1 == null) {
                break missingId;
            }

            id = R.id.edt_address2;
            EditText edtAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress2 == null) {
                break missingId;
            }

            id = R.id.edt_dep_amt;
            EditText edtDepAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtDepAmt == null) {
                break missingId;
            }

            id = R.id.edt_first_name;
            EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }

            id = R.id.edt_last_name;
            EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtLastName == null) {
                break missingId;
            }

            id = R.id.edt_title;
            EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtTitle == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_dob;
            TextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
                break missingId;
            }

            return new FragmentScssVasBinding(rootView, btnProceed, edtAddress1, edtAddress2, edtDepAmt, edtFirstName, edtLastName, edtTitle, spnAccountNumber, tvDob);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
