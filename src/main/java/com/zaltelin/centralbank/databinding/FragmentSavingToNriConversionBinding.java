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

    private FragmentSavingToNriConversionBinding(@NonNull View rootView, @NonNull Button btnDwnfatcaForm, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull EditText edtTransPass, @NonNull View fatcaCrossIM, @NonNull View kycCrossIM, @NonNull TextView tvFatcaBrowse, @NonNull TextView tvTNCLabl, @NonNull TextView tvVisaBrowse, @NonNull View visaCrossIM) {
        this.rootView = rootView;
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

            return new FragmentSavingToNriConversionBinding(rootView, btnDwnfatcaForm, btnSubmit, cbAcceptTNC, edtTransPass, fatcaCrossIM, kycCrossIM, tvFatcaBrowse, tvTNCLabl, tvVisaBrowse, visaCrossIM);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
