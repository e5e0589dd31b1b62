package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for R.layout.fragment_service_req_acct_statement: the views its screen reads, found by id.
 */
public final class FragmentServiceReqAcctStatementBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText etFromDate;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnAccounts;

    @NonNull
    public final Spinner spnFreq;

    private FragmentServiceReqAcctStatementBinding(@NonNull View rootView, @NonNull TextView dateText, @NonNull Button btnProceed, @NonNull EditText etFromDate, @NonNull EditText passwordInput, @NonNull LinearLayout rootLayout, @NonNull Spinner spnAccounts, @NonNull Spinner spnFreq) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.btnProceed = btnProceed;
        this.etFromDate = etFromDate;
        this.passwordInput = passwordInput;
        this.rootLayout = rootLayout;
        this.spnAccounts = spnAccounts;
        this.spnFreq = spnFreq;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceReqAcctStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceReqAcctStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_service_req_acct_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceReqAcctStatementBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.et_from_date;
            EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
            if (etFromDate == null) {
                break missingId;
            }

            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_accounts;
            Spinner spnAccounts = ViewBindings.findChildViewById(rootView, id);
            if (spnAccounts == null) {
                break missingId;
            }

            id = R.id.spn_freq;
            Spinner spnFreq = ViewBindings.findChildViewById(rootView, id);
            if (spnFreq == null) {
                break missingId;
            }

            return new FragmentServiceReqAcctStatementBinding(rootView, dateText, btnProceed, etFromDate, passwordInput, rootLayout, spnAccounts, spnFreq);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
