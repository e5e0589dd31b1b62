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
 * View binding for R.layout.fragment_convert_nro_to_saving_account: the views its screen reads, found by id.
 */
public final class FragmentConvertNroToSavingAccountBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View layoutIdProofFile;

    @NonNull
    public final TextView tvIdProofFileName;

    @NonNull
    public final View layoutUtilityBillsFile;

    @NonNull
    public final TextView tvUtilityBillsFileName;

    @NonNull
    public final View layoutSelfDeclFile;

    @NonNull
    public final TextView tvSelfDeclFileName;

    @NonNull
    public final View utilityCrossIM;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final ConstraintLayout clSelectedIdProofDoc;

    @NonNull
    public final ConstraintLayout clSelectedSelfDeclDoc;

    @NonNull
    public final ConstraintLayout clSelectedUtilityDoc;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText etTransactionPassword;

    @NonNull
    public final View idProofCrossIM;

    @NonNull
    public final View selfDeclCrossIM;

    @NonNull
    public final TextView tvIdProofBrowse;

    @NonNull
    public final TextView tvSelectedIdProofFile;

    @NonNull
    public final TextView tvSelectedSelfDeclFile;

    @NonNull
    public final TextView tvSelectedUtilityFile;

    @NonNull
    public final TextView tvSelfDeclBrowse;

    @NonNull
    public final TextView tvTNCLabl;

    @NonNull
    public final TextView tvUtilityBrowse;

    private FragmentConvertNroToSavingAccountBinding(@NonNull View rootView, @NonNull View layoutIdProofFile, @NonNull TextView tvIdProofFileName, @NonNull View layoutUtilityBillsFile, @NonNull TextView tvUtilityBillsFileName, @NonNull View layoutSelfDeclFile, @NonNull TextView tvSelfDeclFileName, @NonNull View utilityCrossIM, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull ConstraintLayout clSelectedIdProofDoc, @NonNull ConstraintLayout clSelectedSelfDeclDoc, @NonNull ConstraintLayout clSelectedUtilityDoc, @NonNull EditText edtTransPass, @NonNull EditText etTransactionPassword, @NonNull View idProofCrossIM, @NonNull View selfDeclCrossIM, @NonNull TextView tvIdProofBrowse, @NonNull TextView tvSelectedIdProofFile, @NonNull TextView tvSelectedSelfDeclFile, @NonNull TextView tvSelectedUtilityFile, @NonNull TextView tvSelfDeclBrowse, @NonNull TextView tvTNCLabl, @NonNull TextView tvUtilityBrowse) {
        this.rootView = rootView;
        this.layoutIdProofFile = layoutIdProofFile;
        this.tvIdProofFileName = tvIdProofFileName;
        this.layoutUtilityBillsFile = layoutUtilityBillsFile;
        this.tvUtilityBillsFileName = tvUtilityBillsFileName;
        this.layoutSelfDeclFile = layoutSelfDeclFile;
        this.tvSelfDeclFileName = tvSelfDeclFileName;
        this.utilityCrossIM = utilityCrossIM;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.clSelectedIdProofDoc = clSelectedIdProofDoc;
        this.clSelectedSelfDeclDoc = clSelectedSelfDeclDoc;
        this.clSelectedUtilityDoc = clSelectedUtilityDoc;
        this.edtTransPass = edtTransPass;
        this.etTransactionPassword = etTransactionPassword;
        this.idProofCrossIM = idProofCrossIM;
        this.selfDeclCrossIM = selfDeclCrossIM;
        this.tvIdProofBrowse = tvIdProofBrowse;
        this.tvSelectedIdProofFile = tvSelectedIdProofFile;
        this.tvSelectedSelfDeclFile = tvSelectedSelfDeclFile;
        this.tvSelectedUtilityFile = tvSelectedUtilityFile;
        this.tvSelfDeclBrowse = tvSelfDeclBrowse;
        this.tvTNCLabl = tvTNCLabl;
        this.tvUtilityBrowse = tvUtilityBrowse;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConvertNroToSavingAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConvertNroToSavingAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_convert_nro_to_saving_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConvertNroToSavingAccountBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cl_selected_id_proof_doc;
            View layoutIdProofFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutIdProofFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_id_proof_file;
            TextView tvIdProofFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvIdProofFileName == null) {
                break missingId;
            }

            id = R.id.cl_selected_utility_doc;
            View layoutUtilityBillsFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutUtilityBillsFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_utility_file;
            TextView tvUtilityBillsFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvUtilityBillsFileName == null) {
                break missingId;
            }

            id = R.id.cl_selected_self_decl_doc;
            View layoutSelfDeclFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelfDeclFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_self_decl_file;
            TextView tvSelfDeclFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfDeclFileName == null) {
                break missingId;
            }

            id = R.id.utility_cross_im;
            View utilityCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (utilityCrossIM == null) {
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

            id = R.id.cl_selected_id_proof_doc;
            ConstraintLayout clSelectedIdProofDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedIdProofDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_self_decl_doc;
            ConstraintLayout clSelectedSelfDeclDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedSelfDeclDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_utility_doc;
            ConstraintLayout clSelectedUtilityDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedUtilityDoc == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText etTransactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionPassword == null) {
                break missingId;
            }

            id = R.id.id_proof_cross_im;
            View idProofCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (idProofCrossIM == null) {
                break missingId;
            }

            id = R.id.self_decl_cross_im;
            View selfDeclCrossIM = ViewBindings.findChildViewById(rootView, id);
            if (selfDeclCrossIM == null) {
                break missingId;
            }

            id = R.id.tv_id_proof_browse;
            TextView tvIdProofBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvIdProofBrowse == null) {
                break missingId;
            }

            id = R.id.tv_selected_id_proof_file;
            TextView tvSelectedIdProofFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedIdProofFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_self_decl_file;
            TextView tvSelectedSelfDeclFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedSelfDeclFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_utility_file;
            TextView tvSelectedUtilityFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedUtilityFile == null) {
                break missingId;
            }

            id = R.id.tv_self_decl_browse;
            TextView tvSelfDeclBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfDeclBrowse == null) {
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

            return new FragmentConvertNroToSavingAccountBinding(rootView, layoutIdProofFile, tvIdProofFileName, layoutUtilityBillsFile, tvUtilityBillsFileName, layoutSelfDeclFile, tvSelfDeclFileName, utilityCrossIM, btnSubmit, cbAcceptTNC, clSelectedIdProofDoc, clSelectedSelfDeclDoc, clSelectedUtilityDoc, edtTransPass, etTransactionPassword, idProofCrossIM, selfDeclCrossIM, tvIdProofBrowse, tvSelectedIdProofFile, tvSelectedSelfDeclFile, tvSelectedUtilityFile, tvSelfDeclBrowse, tvTNCLabl, tvUtilityBrowse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
