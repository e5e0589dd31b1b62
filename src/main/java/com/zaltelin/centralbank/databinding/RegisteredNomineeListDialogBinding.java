/*
 * View binding for the registered-nominee list dialog layout. inflate loads the layout unattached,
 * optionally adds it to a parent, and delegates to bind. bind looks up four buttons, two
 * RecyclerViews and a title by id in a fixed order. It stores them in final fields of a holder
 * that only bind can build, and fails at the first view it cannot find.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.registered_nominee_list_dialog: the views its screen reads, found by id.
 */
public final class RegisteredNomineeListDialogBinding implements ViewBinding {
    /**
     * The dialog layout's root view, returned by getRoot.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnSelect;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final RecyclerView rvNomineeList;

    @NonNull
    public final RecyclerView rvNominees;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so each instance comes from bind after every lookup has succeeded, and every field
     * is non-null.
     */
    private RegisteredNomineeListDialogBinding(@NonNull View rootView, @NonNull Button btnCancel, @NonNull Button btnClose, @NonNull Button btnSelect, @NonNull Button btnSubmit, @NonNull RecyclerView rvNomineeList, @NonNull RecyclerView rvNominees, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnSelect = btnSelect;
        this.btnSubmit = btnSubmit;
        this.rvNomineeList = rvNomineeList;
        this.rvNominees = rvNominees;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisteredNomineeListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisteredNomineeListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; with attachToParent true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.registered_nominee_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisteredNomineeListDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // The lookups run in the order written, and the first miss stops the search. For example,
        // if btn_select is absent, id holds R.id.btn_select when the block is left, and btn_submit
        // and the later views are never looked up.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_select;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rv_nominee_list;
            RecyclerView rvNomineeList = ViewBindings.findChildViewById(rootView, id);
            if (rvNomineeList == null) {
                break missingId;
            }

            id = R.id.rv_nominees;
            RecyclerView rvNominees = ViewBindings.findChildViewById(rootView, id);
            if (rvNominees == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This point is reached only when all seven lookups returned a view.
            return new RegisteredNomineeListDialogBinding(rootView, btnCancel, btnClose, btnSelect, btnSubmit, rvNomineeList, rvNominees, tvTitle);
        }
        // Turns the id of the first missing view into its resource name for the exception message,
        // so the failure points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
