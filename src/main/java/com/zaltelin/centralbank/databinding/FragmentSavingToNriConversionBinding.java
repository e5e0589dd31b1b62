package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_saving_to_nri_conversion: the views its screen reads, found by id.
 */
public final class FragmentSavingToNriConversionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clSelectedVisaDoc;

    @NonNull
    public final TextView tvSelectedVisaFile;

    @NonNull
    public final ConstraintLayout clSelectedKycDoc;

    @NonNull
    public final TextView tvSelectedKycFile;

    @NonNull
    public final ConstraintLayout clSelectedFatcaDoc;

    @NonNull
    public final TextView tvSelectedFatcaFile;

    @NonNull
    public final TextView tvKycBrowse;

    @NonNull
    public final Button btnDwnfatcaForm;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final View fatcaCrossIM;

    @NonNull
    public final View kycCrossIM;

    @NonNull
    public final TextView tvFatcaBrowse;

    @NonNull
    public final TextView tvTNCLabl;

    @NonNull
    public final TextView tvVisaBrowse;

    @NonNull
    public final View visaCrossIM;

    private FragmentSavingToNriConversionBinding(@NonNull View rootView, @NonNull ConstraintLayout clSelectedVisaDoc, @NonNull TextView tvSelectedVisaFile, @NonNull ConstraintLayout clSelectedKycDoc, @NonNull TextView tvSelectedKycFile, @NonNull ConstraintLayout clSelectedFatcaDoc, @NonNull TextView tvSelectedFatcaFile, @NonNull TextView tvKycBrowse, @NonNull Button btnDwnfatcaForm, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull EditText edtTransPass, @NonNull View fatcaCrossIM, @NonNull View kycCrossIM, @NonNull TextView tvFatcaBrowse, @NonNull TextView tvTNCLabl, @NonNull TextView tvVisaBrowse, @NonNull View visaCrossIM) {
        this.rootView = rootView;
        this.clSelectedVisaDoc = clSelectedVisaDoc;
        this.tvSelectedVisaFile = tvSelectedVisaFile;
        this.clSelectedKycDoc = clSelectedKycDoc;
        this.tvSelectedKycFile = tvSelectedKycFile;
        this.clSelectedFatcaDoc = clSelectedFatcaDoc;
        this.tvSelectedFatcaFile = tvSelectedFatcaFile;
        this.tvKycBrowse = tvKycBrowse;
        this.btnDwnfatcaForm = btnDwnfatcaForm;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.edtTransPass = edtTransPass;
        this.fatcaCrossIM = fatcaCrossIM;
        this.kycCrossIM = kycCrossIM;
        this.tvFatcaBrowse = tvFatcaBrowse;
        this.tvTNCLabl = tvTNCLabl;
        this.tvVisaBrowse = tvVisaBrowse;
        this.visaCrossIM = visaCrossIM;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSavingToNriConversionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSavingToNriConversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_saving_to_nri_conversion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSavingToNriConversionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cl_selected_visa_doc;
            ConstraintLayout clSelectedVisaDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedVisaDoc == null) {
                break missingId;
            }

            id = R.id.tv_selected_visa_file;
            TextView tvSelectedVisaFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedVisaFile == null) {
                break missingId;
            }

            id = R.id.cl_selected_kyc_doc;
            ConstraintLayout clSelectedKycDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedKycDoc == null) {
                break missingId;
            }

            id = R.id.tv_selected_kyc_file;
            TextView tvSelectedKycFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedKycFile == null) {
                break missingId;
            }

            id = R.id.cl_selected_fatca_doc;
            ConstraintLayout clSelectedFatcaDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedFatcaDoc == null) {
                break missingId;
            }

            id = R.id.tv_selected_fatca_file;
            TextView tvSelectedFatcaFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFatcaFile == null) {
                break missingId;
            }

            id = R.id.tv_kyc_browse;
            TextView tvKycBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvKycBrowse == null) {
                break missingId;
            }

            id = R.id.btn_dwnfatca_form;
            Button btnDwnfatcaForm = ViewBindings.findChildViewById(rootView, id);
            if (btnDwnfatcaForm == null) {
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

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.fatca_cross_im;
            View fatcaCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (fatcaCrossIM == null) {
                break missingId;
            }

            id = R.id.kyc_cross_im;
            View kycCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (kycCrossIM == null) {
                break missingId;
            }

            id = R.id.tv_fatca_browse;
            TextView tvFatcaBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvFatcaBrowse == null) {
                break missingId;
            }

            id = R.id.tv_tnclabl;
            TextView tvTNCLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTNCLabl == null) {
                break missingId;
            }

            id = R.id.tv_visa_browse;
            TextView tvVisaBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvVisaBrowse == null) {
                break missingId;
            }

            id = R.id.visa_cross_im;
            View visaCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (visaCrossIM == null) {
                break missingId;
            }

            return new FragmentSavingToNriConversionBinding(rootView, clSelectedVisaDoc, tvSelectedVisaFile, clSelectedKycDoc, tvSelectedKycFile, clSelectedFatcaDoc, tvSelectedFatcaFile, tvKycBrowse, btnDwnfatcaForm, btnSubmit, cbAcceptTNC, edtTransPass, fatcaCrossIM, kycCrossIM, tvFatcaBrowse, tvTNCLabl, tvVisaBrowse, visaCrossIM);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
