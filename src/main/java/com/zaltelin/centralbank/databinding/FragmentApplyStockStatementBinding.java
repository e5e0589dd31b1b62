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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_apply_stock_statement: the views its screen reads, found by id.
 */
public final class FragmentApplyStockStatementBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clSelectedDocument;

    @NonNull
    public final TextView tvSelectedFileName;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final View crossIM;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnAcc;

    @NonNull
    public final EditText transactionPasswordInput;

    @NonNull
    public final TextView tvBrowse;

    @NonNull
    public final View uploadedFileLayout;

    @NonNull
    public final TextView uploadedFileName;

    private FragmentApplyStockStatementBinding(@NonNull View rootView, @NonNull ConstraintLayout clSelectedDocument, @NonNull TextView tvSelectedFileName, @NonNull EditText passwordEdit, @NonNull Button btnSubmit, @NonNull View crossIM, @NonNull LinearLayout rootLayout, @NonNull Spinner spnAcc, @NonNull EditText transactionPasswordInput, @NonNull TextView tvBrowse, @NonNull View uploadedFileLayout, @NonNull TextView uploadedFileName) {
        this.rootView = rootView;
        this.clSelectedDocument = clSelectedDocument;
        this.tvSelectedFileName = tvSelectedFileName;
        this.passwordEdit = passwordEdit;
        this.btnSubmit = btnSubmit;
        this.crossIM = crossIM;
        this.rootLayout = rootLayout;
        this.spnAcc = spnAcc;
        this.transactionPasswordInput = transactionPasswordInput;
        this.tvBrowse = tvBrowse;
        this.uploadedFileLayout = uploadedFileLayout;
        this.uploadedFileName = uploadedFileName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyStockStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplyStockStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_stock_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplyStockStatementBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cl_selected_document;
            ConstraintLayout clSelectedDocument = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedDocument == null) {
                break missingId;
            }

            id = R.id.tv_selected_file_name;
            TextView tvSelectedFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFileName == null) {
                break missingId;
            }

            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cross_im;
            View crossIM = ViewBindings.findChildViewById(rootView, id);
            if (crossIM == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_acc;
            Spinner spnAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnAcc == null) {
                break missingId;
            }

            id = R.id.password_edit;
            EditText transactionPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (transactionPasswordInput == null) {
                break missingId;
            }

            id = R.id.tv_browse;
            TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowse == null) {
                break missingId;
            }

            id = R.id.cl_selected_document;
            View uploadedFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadedFileLayout == null) {
                break missingId;
            }

            id = R.id.tv_selected_file_name;
            TextView uploadedFileName = ViewBindings.findChildViewById(rootView, id);
            if (uploadedFileName == null) {
                break missingId;
            }

            return new FragmentApplyStockStatementBinding(rootView, clSelectedDocument, tvSelectedFileName, passwordEdit, btnSubmit, crossIM, rootLayout, spnAcc, transactionPasswordInput, tvBrowse, uploadedFileLayout, uploadedFileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
