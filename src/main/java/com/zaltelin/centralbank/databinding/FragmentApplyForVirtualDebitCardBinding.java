package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_apply_for_virtual_debit_card: the views its screen reads, found by id.
 * The transaction PIN field is read as edtTransPass and tpinEdit: one view.
 */
public final class FragmentApplyForVirtualDebitCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText tpinEdit;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final Spinner spnAcc;

    @NonNull
    public final Spinner spnVirtualDebitCardVariant;

    @NonNull
    public final TextView tvKeyFeaturesOfVdc;

    @NonNull
    public final TextView tvTNCLabl;

    private FragmentApplyForVirtualDebitCardBinding(@NonNull View rootView, @NonNull CheckBox cbAcceptTNC, @NonNull LinearLayout rootLayout, @NonNull EditText tpinEdit, @NonNull Button btnSubmit, @NonNull EditText edtTransPass, @NonNull Spinner spnAcc, @NonNull Spinner spnVirtualDebitCardVariant, @NonNull TextView tvKeyFeaturesOfVdc, @NonNull TextView tvTNCLabl) {
        this.rootView = rootView;
        this.cbAcceptTNC = cbAcceptTNC;
        this.rootLayout = rootLayout;
        this.tpinEdit = tpinEdit;
        this.btnSubmit = btnSubmit;
        this.edtTransPass = edtTransPass;
        this.spnAcc = spnAcc;
        this.spnVirtualDebitCardVariant = spnVirtualDebitCardVariant;
        this.tvKeyFeaturesOfVdc = tvKeyFeaturesOfVdc;
        this.tvTNCLabl = tvTNCLabl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyForVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplyForVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_for_virtual_debit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplyForVirtualDebitCardBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText tpinEdit = ViewBindings.findChildViewById(rootView, id);
            if (tpinEdit == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.spn_acc;
            Spinner spnAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnAcc == null) {
                break missingId;
            }

            id = R.id.spn_virtual_debit_card_variant;
            Spinner spnVirtualDebitCardVariant = ViewBindings.findChildViewById(rootView, id);
            if (spnVirtualDebitCardVariant == null) {
                break missingId;
            }

            id = R.id.tv_key_features_of_vdc;
            TextView tvKeyFeaturesOfVdc = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyFeaturesOfVdc == null) {
                break missingId;
            }

            id = R.id.tv_tnclabl;
            TextView tvTNCLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTNCLabl == null) {
                break missingId;
            }

            return new FragmentApplyForVirtualDebitCardBinding(rootView, cbAcceptTNC, rootLayout, tpinEdit, btnSubmit, edtTransPass, spnAcc, spnVirtualDebitCardVariant, tvKeyFeaturesOfVdc, tvTNCLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
