package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_donation: the views its screen reads, found by id.
 */
public final class FragmentDonationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtAmt;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText remarksEdit;

    @NonNull
    public final Spinner spnDebAcc;

    @NonNull
    public final Spinner spnDonation;

    @NonNull
    public final Spinner spnInstitute;

    @NonNull
    public final TextView tvAddAdresDetails;

    @NonNull
    public final TextView tvBal;

    private FragmentDonationBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull EditText edtAmt, @NonNull ImageView imgRefAccBal, @NonNull EditText passwordEdit, @NonNull EditText remarksEdit, @NonNull Spinner spnDebAcc, @NonNull Spinner spnDonation, @NonNull Spinner spnInstitute, @NonNull TextView tvAddAdresDetails, @NonNull TextView tvBal) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAmt = edtAmt;
        this.imgRefAccBal = imgRefAccBal;
        this.passwordEdit = passwordEdit;
        this.remarksEdit = remarksEdit;
        this.spnDebAcc = spnDebAcc;
        this.spnDonation = spnDonation;
        this.spnInstitute = spnInstitute;
        this.tvAddAdresDetails = tvAddAdresDetails;
        this.tvBal = tvBal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDonationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_donation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDonationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_amt;
            EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtAmt == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.remarks_edit;
            EditText remarksEdit = ViewBindings.findChildViewById(rootView, id);
            if (remarksEdit == null) {
                break missingId;
            }

            id = R.id.spn_deb_acc;
            Spinner spnDebAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnDebAcc == null) {
                break missingId;
            }

            id = R.id.spn_donation;
            Spinner spnDonation = ViewBindings.findChildViewById(rootView, id);
            if (spnDonation == null) {
                break missingId;
            }

            id = R.id.spn_institute;
            Spinner spnInstitute = ViewBindings.findChildViewById(rootView, id);
            if (spnInstitute == null) {
                break missingId;
            }

            id = R.id.tv_add_adres_details;
            TextView tvAddAdresDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAdresDetails == null) {
                break missingId;
            }

            id = R.id.tv_bal;
            TextView tvBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBal == null) {
                break missingId;
            }

            return new FragmentDonationBinding(rootView, btnSubmit, edtAmt, imgRefAccBal, passwordEdit, remarksEdit, spnDebAcc, spnDonation, spnInstitute, tvAddAdresDetails, tvBal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
