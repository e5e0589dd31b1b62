package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_set_primary_account: the views its screen reads, found by id.
 */
public final class FragmentSetPrimaryAccountBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnPrimaryAccount;

    @NonNull
    public final EditText edtRemark;

    @NonNull
    public final EditText etSetPrimaryTpin;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final Button btnEdit;

    private FragmentSetPrimaryAccountBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull Spinner spnPrimaryAccount, @NonNull EditText edtRemark, @NonNull EditText etSetPrimaryTpin, @NonNull CheckBox cbAcceptTNC, @NonNull Button btnEdit) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.spnPrimaryAccount = spnPrimaryAccount;
        this.edtRemark = edtRemark;
        this.etSetPrimaryTpin = etSetPrimaryTpin;
        this.cbAcceptTNC = cbAcceptTNC;
        this.btnEdit = btnEdit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetPrimaryAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetPrimaryAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_set_primary_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetPrimaryAccountBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_primary_account;
            Spinner spnPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
            if (spnPrimaryAccount == null) {
                break missingId;
            }

            id = R.id.edt_remark;
            EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
            if (edtRemark == null) {
                break missingId;
            }

            id = R.id.et_set_primary_tpin;
            EditText etSetPrimaryTpin = ViewBindings.findChildViewById(rootView, id);
            if (etSetPrimaryTpin == null) {
                break missingId;
            }

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            return new FragmentSetPrimaryAccountBinding(rootView, rootLayout, spnPrimaryAccount, edtRemark, etSetPrimaryTpin, cbAcceptTNC, btnEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
