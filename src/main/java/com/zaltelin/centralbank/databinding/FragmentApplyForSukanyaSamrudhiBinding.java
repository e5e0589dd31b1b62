package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_apply_for_sukanya_samrudhi: the views its screen reads, found by id.
 */
public final class FragmentApplyForSukanyaSamrudhiBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvDaughterDob;

    @NonNull
    public final EditText etGuardianName;

    @NonNull
    public final EditText etGuardianMobile;

    @NonNull
    public final EditText etDaughterName;

    @NonNull
    public final EditText etTransactionPassword;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbTnc;

    @NonNull
    public final TextView tvNomineeDob;

    private FragmentApplyForSukanyaSamrudhiBinding(@NonNull View rootView, @NonNull TextView tvDaughterDob, @NonNull EditText etGuardianName, @NonNull EditText etGuardianMobile, @NonNull EditText etDaughterName, @NonNull EditText etTransactionPassword, @NonNull LinearLayout mainLayout, @NonNull Button btnSubmit, @NonNull CheckBox cbTnc, @NonNull TextView tvNomineeDob) {
        this.rootView = rootView;
        this.tvDaughterDob = tvDaughterDob;
        this.etGuardianName = etGuardianName;
        this.etGuardianMobile = etGuardianMobile;
        this.etDaughterName = etDaughterName;
        this.etTransactionPassword = etTransactionPassword;
        this.mainLayout = mainLayout;
        this.btnSubmit = btnSubmit;
        this.cbTnc = cbTnc;
        this.tvNomineeDob = tvNomineeDob;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyForSukanyaSamrudhiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplyForSukanyaSamrudhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_for_sukanya_samrudhi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplyForSukanyaSamrudhiBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_daughter_dob;
            TextView tvDaughterDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDaughterDob == null) {
                break missingId;
            }

            id = R.id.et_guardian_name;
            EditText etGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianName == null) {
                break missingId;
            }

            id = R.id.et_guardian_mobile;
            EditText etGuardianMobile = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianMobile == null) {
                break missingId;
            }

            id = R.id.et_daughter_name;
            EditText etDaughterName = ViewBindings.findChildViewById(rootView, id);
            if (etDaughterName == null) {
                break missingId;
            }

            id = R.id.et_transaction_password;
            EditText etTransactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionPassword == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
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

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            return new FragmentApplyForSukanyaSamrudhiBinding(rootView, tvDaughterDob, etGuardianName, etGuardianMobile, etDaughterName, etTransactionPassword, mainLayout, btnSubmit, cbTnc, tvNomineeDob);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
