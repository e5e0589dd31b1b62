package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_activate_virtual_debit_card: the views its screen reads, found by id.
 */
public final class FragmentActivateVirtualDebitCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText transPassEdit;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Spinner spnCardNo;

    private FragmentActivateVirtualDebitCardBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull EditText transPassEdit, @NonNull Button btnSubmit, @NonNull Spinner spnCardNo) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.transPassEdit = transPassEdit;
        this.btnSubmit = btnSubmit;
        this.spnCardNo = spnCardNo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivateVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivateVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_activate_virtual_debit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivateVirtualDebitCardBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.trans_pass_edit;
            EditText transPassEdit = ViewBindings.findChildViewById(rootView, id);
            if (transPassEdit == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.spn_card_no;
            Spinner spnCardNo = ViewBindings.findChildViewById(rootView, id);
            if (spnCardNo == null) {
                break missingId;
            }

            return new FragmentActivateVirtualDebitCardBinding(rootView, rootLayout, transPassEdit, btnSubmit, spnCardNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
