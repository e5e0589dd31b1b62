package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for R.layout.fragment_apply_solvency_certificate: the views its screen reads, found by id.
 */
public final class FragmentApplySolvencyCertificateBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clSelectedDocument;

    @NonNull
    public final EditText amountEdit;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout clSelectedDoc;

    @NonNull
    public final View crossIM;

    @NonNull
    public final EditText edtApplicationAmt;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText etApplicationAmount;

    @NonNull
    public final EditText etTransactionPassword;

    @NonNull
    public final View layoutSelectedFile;

    @NonNull
    public final EditText pinEdit;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvBrowse;

    @NonNull
    public final TextView tvSelectedFile;

    @NonNull
    public final TextView tvSelectedFileName;

    @NonNull
    public final TextView tvWords;

    private FragmentApplySolvencyCertificateBinding(@NonNull View rootView, @NonNull ConstraintLayout clSelectedDocument, @NonNull EditText amountEdit, @NonNull Button btnSubmit, @NonNull ConstraintLayout clSelectedDoc, @NonNull View crossIM, @NonNull EditText edtApplicationAmt, @NonNull EditText edtTransPass, @NonNull EditText etApplicationAmount, @NonNull EditText etTransactionPassword, @NonNull View layoutSelectedFile, @NonNull EditText pinEdit, @NonNull LinearLayout rootLayout, @NonNull TextView tvBrowse, @NonNull TextView tvSelectedFile, @NonNull TextView tvSelectedFileName, @NonNull TextView tvWords) {
        this.rootView = rootView;
        this.clSelectedDocument = clSelectedDocument;
        this.amountEdit = amountEdit;
        this.btnSubmit = btnSubmit;
        this.clSelectedDoc = clSelectedDoc;
        this.crossIM = crossIM;
        this.edtApplicationAmt = edtApplicationAmt;
        this.edtTransPass = edtTransPass;
        this.etApplicationAmount = etApplicationAmount;
        this.etTransactionPassword = etTransactionPassword;
        this.layoutSelectedFile = layoutSelectedFile;
        this.pinEdit = pinEdit;
        this.rootLayout = rootLayout;
        this.tvBrowse = tvBrowse;
        this.tvSelectedFile = tvSelectedFile;
        this.tvSelectedFileName = tvSelectedFileName;
        this.tvWords = tvWords;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplySolvencyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplySolvencyCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_solvency_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplySolvencyCertificateBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cl_selected_document;
            ConstraintLayout clSelectedDocument = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedDocument == null) {
                break missingId;
            }

            id = R.id.edt_application_amt;
            EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
            if (amountEdit == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cl_selected_document;
            ConstraintLayout clSelectedDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedDoc == null) {
                break missingId;
            }

            id = R.id.cross_im;
            View crossIM = ViewBindings.findChildViewById(rootView, id);
            if (crossIM == null) {
                break missingId;
            }

            id = R.id.edt_application_amt;
            EditText edtApplicationAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtApplicationAmt == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.edt_application_amt;
            EditText etApplicationAmount = ViewBindings.findChildViewById(rootView, id);
            if (etApplicationAmount == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText etTransactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionPassword == null) {
                break missingId;
            }

            id = R.id.cl_selected_document;
            View layoutSelectedFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectedFile == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText pinEdit = ViewBindings.findChildViewById(rootView, id);
            if (pinEdit == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.tv_browse;
            TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowse == null) {
                break missingId;
            }

            id = R.id.tv_selected_file_name;
            TextView tvSelectedFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_file_name;
            TextView tvSelectedFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFileName == null) {
                break missingId;
            }

            id = R.id.tv_words;
            TextView tvWords = ViewBindings.findChildViewById(rootView, id);
            if (tvWords == null) {
                break missingId;
            }

            return new FragmentApplySolvencyCertificateBinding(rootView, clSelectedDocument, amountEdit, btnSubmit, clSelectedDoc, crossIM, edtApplicationAmt, edtTransPass, etApplicationAmount, etTransactionPassword, layoutSelectedFile, pinEdit, rootLayout, tvBrowse, tvSelectedFile, tvSelectedFileName, tvWords);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
