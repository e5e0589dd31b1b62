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
 * View binding for R.layout.fragment_aply_ppf: the views its screen reads, found by id.
 */
public final class FragmentAplyPpfBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final EditText edtTitle;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLastName;

    @NonNull
    public final TextView tvDob;

    @NonNull
    public final EditText edtAddress1;

    @NonNull
    public final EditText edtAddress2;

    @NonNull
    public final Button btnProceed;

    private FragmentAplyPpfBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull Spinner spnAccountNumber, @NonNull EditText edtTitle, @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull TextView tvDob, @NonNull EditText edtAddress1, @NonNull EditText edtAddress2, @NonNull Button btnProceed) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.spnAccountNumber = spnAccountNumber;
        this.edtTitle = edtTitle;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.tvDob = tvDob;
        this.edtAddress1 = edtAddress1;
        this.edtAddress2 = edtAddress2;
        this.btnProceed = btnProceed;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAplyPpfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAplyPpfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_aply_ppf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAplyPpfBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            id = R.id.edt_title;
            EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtTitle == null) {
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

            id = R.id.tv_dob;
            TextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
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

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            return new FragmentAplyPpfBinding(rootView, rootLayout, spnAccountNumber, edtTitle, edtFirstName, edtLastName, tvDob, edtAddress1, edtAddress2, btnProceed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
