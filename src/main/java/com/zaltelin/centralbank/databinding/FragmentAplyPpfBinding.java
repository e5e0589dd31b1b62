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
    public final TextView titleCodeText;

    @NonNull
    public final TextView firstNameText;

    @NonNull
    public final TextView lastNameText;

    @NonNull
    public final TextView address1Text;

    @NonNull
    public final TextView address2Text;

    @NonNull
    public final TextView dateOfBirthText;

    @NonNull
    public final TextView tvDob;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText edtAddress1;

    @NonNull
    public final EditText edtAddress2;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLastName;

    @NonNull
    public final EditText edtTitle;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnAccountNumber;

    private FragmentAplyPpfBinding(@NonNull View rootView, @NonNull TextView titleCodeText, @NonNull TextView firstNameText, @NonNull TextView lastNameText, @NonNull TextView address1Text, @NonNull TextView address2Text, @NonNull TextView dateOfBirthText, @NonNull TextView tvDob, @NonNull Button btnProceed, @NonNull EditText edtAddress1, @NonNull EditText edtAddress2, @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText edtTitle, @NonNull LinearLayout rootLayout, @NonNull Spinner spnAccountNumber) {
        this.rootView = rootView;
        this.titleCodeText = titleCodeText;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.address1Text = address1Text;
        this.address2Text = address2Text;
        this.dateOfBirthText = dateOfBirthText;
        this.tvDob = tvDob;
        this.btnProceed = btnProceed;
        this.edtAddress1 = edtAddress1;
        this.edtAddress2 = edtAddress2;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.edtTitle = edtTitle;
        this.rootLayout = rootLayout;
        this.spnAccountNumber = spnAccountNumber;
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
            id = R.id.title_code_text;
            TextView titleCodeText = ViewBindings.findChildViewById(rootView, id);
            if (titleCodeText == null) {
                break missingId;
            }

            id = R.id.first_name_text;
            TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameText == null) {
                break missingId;
            }

            id = R.id.last_name_text;
            TextView lastNameText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameText == null) {
                break missingId;
            }

            id = R.id.address1_text;
            TextView address1Text = ViewBindings.findChildViewById(rootView, id);
            if (address1Text == null) {
                break missingId;
            }

            id = R.id.address2_text;
            TextView address2Text = ViewBindings.findChildViewById(rootView, id);
            if (address2Text == null) {
                break missingId;
            }

            id = R.id.date_of_birth_text;
            TextView dateOfBirthText = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthText == null) {
                break missingId;
            }

            id = R.id.tv_dob;
            TextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
                break missingId;
            }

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

            return new FragmentAplyPpfBinding(rootView, titleCodeText, firstNameText, lastNameText, address1Text, address2Text, dateOfBirthText, tvDob, btnProceed, edtAddress1, edtAddress2, edtFirstName, edtLastName, edtTitle, rootLayout, spnAccountNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
