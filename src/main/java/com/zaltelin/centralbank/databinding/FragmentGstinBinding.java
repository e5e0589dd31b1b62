package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_gstin: the views its screen reads, found by id.
 */
public final class FragmentGstinBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnUploadPdf;

    @NonNull
    public final EditText etAddress1;

    @NonNull
    public final EditText etAddress2;

    @NonNull
    public final EditText etGstin;

    @NonNull
    public final EditText etTpin;

    @NonNull
    public final ImageView ivRemoveFile;

    @NonNull
    public final RadioButton rbPrimaryNo;

    @NonNull
    public final RadioButton rbPrimaryYes;

    @NonNull
    public final RadioGroup rgPrimary;

    @NonNull
    public final Spinner spnLoanAccount;

    @NonNull
    public final TextView tvSelectedFileName;

    @NonNull
    public final ConstraintLayout clSelectedDocument;

    private FragmentGstinBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull Button btnUploadPdf, @NonNull EditText etAddress1, @NonNull EditText etAddress2, @NonNull EditText etGstin, @NonNull EditText etTpin, @NonNull ImageView ivRemoveFile, @NonNull RadioButton rbPrimaryNo, @NonNull RadioButton rbPrimaryYes, @NonNull RadioGroup rgPrimary, @NonNull Spinner spnLoanAccount, @NonNull TextView tvSelectedFileName, @NonNull ConstraintLayout clSelectedDocument) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.btnUploadPdf = btnUploadPdf;
        this.etAddress1 = etAddress1;
        this.etAddress2 = etAddress2;
        this.etGstin = etGstin;
        this.etTpin = etTpin;
        this.ivRemoveFile = ivRemoveFile;
        this.rbPrimaryNo = rbPrimaryNo;
        this.rbPrimaryYes = rbPrimaryYes;
        this.rgPrimary = rgPrimary;
        this.spnLoanAccount = spnLoanAccount;
        this.tvSelectedFileName = tvSelectedFileName;
        this.clSelectedDocument = clSelectedDocument;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGstinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGstinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gstin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGstinBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btn_upload_pdf;
            Button btnUploadPdf = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadPdf == null) {
                break missingId;
            }

            id = R.id.et_address1;
            EditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (etAddress1 == null) {
                break missingId;
            }

            id = R.id.et_address2;
            EditText etAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (etAddress2 == null) {
                break missingId;
            }

            id = R.id.et_gstin;
            EditText etGstin = ViewBindings.findChildViewById(rootView, id);
            if (etGstin == null) {
                break missingId;
            }

            id = R.id.et_tpin;
            EditText etTpin = ViewBindings.findChildViewById(rootView, id);
            if (etTpin == null) {
                break missingId;
            }

            id = R.id.iv_remove_file;
            ImageView ivRemoveFile = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveFile == null) {
                break missingId;
            }

            id = R.id.rb_primary_no;
            RadioButton rbPrimaryNo = ViewBindings.findChildViewById(rootView, id);
            if (rbPrimaryNo == null) {
                break missingId;
            }

            id = R.id.rb_primary_yes;
            RadioButton rbPrimaryYes = ViewBindings.findChildViewById(rootView, id);
            if (rbPrimaryYes == null) {
                break missingId;
            }

            id = R.id.rg_primary;
            RadioGroup rgPrimary = ViewBindings.findChildViewById(rootView, id);
            if (rgPrimary == null) {
                break missingId;
            }

            id = R.id.spn_loan_account;
            Spinner spnLoanAccount = ViewBindings.findChildViewById(rootView, id);
            if (spnLoanAccount == null) {
                break missingId;
            }

            id = R.id.tv_selected_file_name;
            TextView tvSelectedFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFileName == null) {
                break missingId;
            }

            id = R.id.cl_selected_document;
            ConstraintLayout clSelectedDocument = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedDocument == null) {
                break missingId;
            }

            return new FragmentGstinBinding(rootView, btnSubmit, btnUploadPdf, etAddress1, etAddress2, etGstin, etTpin, ivRemoveFile, rbPrimaryNo, rbPrimaryYes, rgPrimary, spnLoanAccount, tvSelectedFileName, clSelectedDocument);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
