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
 * View binding for R.layout.fragment_enable_debit_freeze: the views its screen reads, found by id.
 */
public final class FragmentEnableDebitFreezeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText edtRemarks;

    @NonNull
    public final Spinner spnAccountNumber;

    public FragmentEnableDebitFreezeBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull EditText edtRemarks, @NonNull EditText edtTransPass, @NonNull Spinner spnAccountNumber) {
        this.rootView = rootView;
        this.edtTransPass = edtTransPass;
        this.btnProceed = btnProceed;
        this.edtRemarks = edtRemarks;
        this.spnAccountNumber = spnAccountNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnableDebitFreezeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnableDebitFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enable_debit_freeze, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnableDebitFreezeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.edt_remarks;
            EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
            if (edtRemarks == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            return new FragmentEnableDebitFreezeBinding(rootView, btnProceed, edtRemarks, edtTransPass, spnAccountNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
