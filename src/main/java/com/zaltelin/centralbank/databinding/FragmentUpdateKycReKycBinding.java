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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_update_kyc_re_kyc: the views its screen reads, found by id.
 */
public final class FragmentUpdateKycReKycBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvPassportBrowse;

    @NonNull
    public final Button btnDwnfatcaForm;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final ConstraintLayout clSelectedFatcaDoc;

    @NonNull
    public final ConstraintLayout clSelectedPassportDoc;

    @NonNull
    public final ConstraintLayout clSelectedUtilityDoc;

    @NonNull
    public final ConstraintLayout clSelectedVisaDoc;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final View fatcaCrossIM;

    @NonNull
    public final View fatcaFileLayout;

    @NonNull
    public final TextView fatcaFileName;

    @NonNull
    public final View passportCrossIM;

    @NonNull
    public final View passportFileLayout;

    @NonNull
    public final TextView passportFileName;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView transactionPassword;

    @NonNull
    public final TextView tvFatcaBrowse;

    @NonNull
    public final TextView tvSelectedFatcaFile;

    @NonNull
    public final TextView tvSelectedPassportFile;

    @NonNull
    public final TextView tvSelectedUtilityFile;

    @NonNull
    public final TextView tvSelectedVisaFile;

    @NonNull
    public final TextView tvTNCLabl;

    @NonNull
    public final TextView tvUtilityBrowse;

    @NonNull
    public final TextView tvVisaBrowse;

    @NonNull
    public final View utilityCrossIM;

    @NonNull
    public final View utilityFileLayout;

    @NonNull
    public final TextView utilityFileName;

    @NonNull
    public final View visaCrossIM;

    @NonNull
    public final View visaFileLayout;

    @NonNull
    public final TextView visaFileName;

    private FragmentUpdateKycReKycBinding(@NonNull View rootView, @NonNull TextView tvPassportBrowse, @NonNull Button btnDwnfatcaForm, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull ConstraintLayout clSelectedFatcaDoc, @NonNull ConstraintLayout clSelectedPassportDoc, @NonNull ConstraintLayout clSelectedUtilityDoc, @NonNull ConstraintLayout clSelectedVisaDoc, @NonNull EditText edtTransPass, @NonNull View fatcaCrossIM, @NonNull View fatcaFileLayout, @NonNull TextView fatcaFileName, @NonNull View passportCrossIM, @NonNull View passportFileLayout, @NonNull TextView passportFileName, @NonNull LinearLayout rootLayout, @NonNull TextView transactionPassword, @NonNull TextView tvFatcaBrowse, @NonNull TextView tvSelectedFatcaFile, @NonNull TextView tvSelectedPassportFile, @NonNull TextView tvSelectedUtilityFile, @NonNull TextView tvSelectedVisaFile, @NonNull TextView tvTNCLabl, @NonNull TextView tvUtilityBrowse, @NonNull TextView tvVisaBrowse, @NonNull View utilityCrossIM, @NonNull View utilityFileLayout, @NonNull TextView utilityFileName, @NonNull View visaCrossIM, @NonNull View visaFileLayout, @NonNull TextView visaFileName) {
        this.rootView = rootView;
        this.tvPassportBrowse = tvPassportBrowse;
        this.btnDwnfatcaForm = btnDwnfatcaForm;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.clSelectedFatcaDoc = clSelectedFatcaDoc;
        this.clSelectedPassportDoc = clSelectedPassportDoc;
        this.clSelectedUtilityDoc = clSelectedUtilityDoc;
        this.clSelectedVisaDoc = clSelectedVisaDoc;
        this.edtTransPass = edtTransPass;
        this.fatcaCrossIM = fatcaCrossIM;
        this.fatcaFileLayout = fatcaFileLayout;
        this.fatcaFileName = fatcaFileName;
        this.passportCrossIM = passportCrossIM;
        this.passportFileLayout = passportFileLayout;
        this.passportFileName = passportFileName;
        this.rootLayout = rootLayout;
        this.transactionPassword = transactionPassword;
        this.tvFatcaBrowse = tvFatcaBrowse;
        this.tvSelectedFatcaFile = tvSelectedFatcaFile;
        this.tvSelectedPassportFile = tvSelectedPassportFile;
        this.tvSelectedUtilityFile = tvSelectedUtilityFile;
        this.tvSelectedVisaFile = tvSelectedVisaFile;
        this.tvTNCLabl = tvTNCLabl;
        this.tvUtilityBrowse = tvUtilityBrowse;
        this.tvVisaBrowse = tvVisaBrowse;
        this.utilityCrossIM = utilityCrossIM;
        this.utilityFileLayout = utilityFileLayout;
        this.utilityFileName = utilityFileName;
        this.visaCrossIM = visaCrossIM;
        this.visaFileLayout = visaFileLayout;
        this.visaFileName = visaFileName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateKycReKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpdateKycReKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_kyc_re_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateKycReKycBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_passport_browse;
            TextView tvPassportBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvPassportBrowse == null) {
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

            id = R.id.cl_selected_fatca_doc;
            ConstraintLayout clSelectedFatcaDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedFatcaDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_passport_doc;
            ConstraintLayout clSelectedPassportDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedPassportDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_utility_doc;
            ConstraintLayout clSelectedUtilityDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedUtilityDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_visa_doc;
            ConstraintLayout clSelectedVisaDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedVisaDoc == null) {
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

            id = R.id.cl_selected_fatca_doc;
            View fatcaFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fatcaFileLayout == null) {
                break missingId;
            }

            id = R.id.tv_selected_fatca_file;
            TextView fatcaFileName = ViewBindings.findChildViewById(rootView, id);
            if (fatcaFileName == null) {
                break missingId;
            }

            id = R.id.passport_cross_im;
            View passportCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (passportCrossIM == null) {
                break missingId;
            }

            id = R.id.cl_selected_passport_doc;
            View passportFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (passportFileLayout == null) {
                break missingId;
            }

            id = R.id.tv_selected_passport_file;
            TextView passportFileName = ViewBindings.findChildViewById(rootView, id);
            if (passportFileName == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            TextView transactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (transactionPassword == null) {
                break missingId;
            }

            id = R.id.tv_fatca_browse;
            TextView tvFatcaBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvFatcaBrowse == null) {
                break missingId;
            }

            id = R.id.tv_selected_fatca_file;
            TextView tvSelectedFatcaFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFatcaFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_passport_file;
            TextView tvSelectedPassportFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPassportFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_utility_file;
            TextView tvSelectedUtilityFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedUtilityFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_visa_file;
            TextView tvSelectedVisaFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedVisaFile == null) {
                break missingId;
            }

            id = R.id.tv_tnclabl;
            TextView tvTNCLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTNCLabl == null) {
                break missingId;
            }

            id = R.id.tv_utility_browse;
            TextView tvUtilityBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvUtilityBrowse == null) {
                break missingId;
            }

            id = R.id.tv_visa_browse;
            TextView tvVisaBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvVisaBrowse == null) {
                break missingId;
            }

            id = R.id.utility_cross_im;
            View utilityCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (utilityCrossIM == null) {
                break missingId;
            }

            id = R.id.cl_selected_utility_doc;
            View utilityFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (utilityFileLayout == null) {
                break missingId;
            }

            id = R.id.tv_selected_utility_file;
            TextView utilityFileName = ViewBindings.findChildViewById(rootView, id);
            if (utilityFileName == null) {
                break missingId;
            }

            id = R.id.visa_cross_im;
            View visaCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (visaCrossIM == null) {
                break missingId;
            }

            id = R.id.cl_selected_visa_doc;
            View visaFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (visaFileLayout == null) {
                break missingId;
            }

            id = R.id.tv_selected_visa_file;
            TextView visaFileName = ViewBindings.findChildViewById(rootView, id);
            if (visaFileName == null) {
                break missingId;
            }

            return new FragmentUpdateKycReKycBinding(rootView, tvPassportBrowse, btnDwnfatcaForm, btnSubmit, cbAcceptTNC, clSelectedFatcaDoc, clSelectedPassportDoc, clSelectedUtilityDoc, clSelectedVisaDoc, edtTransPass, fatcaCrossIM, fatcaFileLayout, fatcaFileName, passportCrossIM, passportFileLayout, passportFileName, rootLayout, transactionPassword, tvFatcaBrowse, tvSelectedFatcaFile, tvSelectedPassportFile, tvSelectedUtilityFile, tvSelectedVisaFile, tvTNCLabl, tvUtilityBrowse, tvVisaBrowse, utilityCrossIM, utilityFileLayout, utilityFileName, visaCrossIM, visaFileLayout, visaFileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
