package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_pay_to_vpa: the views its screen reads, found by id; the screen and its
 * click listener name some views differently, and both names are bound to the one view.
 */
public final class FragmentPayToVpaBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnDebAcc;

    @NonNull
    public final Spinner fromVpaSpinner;

    @NonNull
    public final TextView tvSavAccBal;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final EditText edtBeneVpa;

    @NonNull
    public final EditText beneficiaryVpaInput;

    @NonNull
    public final TextView tvPayeeName;

    @NonNull
    public final TextView payeeNameText;

    @NonNull
    public final EditText edtAmt;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText edtRemark;

    @NonNull
    public final EditText remarkInput;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText upiPinInput;

    @NonNull
    public final Button btnSubmit;

    private FragmentPayToVpaBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull Spinner spnDebAcc, @NonNull Spinner fromVpaSpinner, @NonNull TextView tvSavAccBal, @NonNull ImageView imgRefAccBal, @NonNull EditText edtBeneVpa, @NonNull EditText beneficiaryVpaInput, @NonNull TextView tvPayeeName, @NonNull TextView payeeNameText, @NonNull EditText edtAmt, @NonNull EditText amountInput, @NonNull EditText edtRemark, @NonNull EditText remarkInput, @NonNull EditText edtTransPass, @NonNull EditText upiPinInput, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.spnDebAcc = spnDebAcc;
        this.fromVpaSpinner = fromVpaSpinner;
        this.tvSavAccBal = tvSavAccBal;
        this.imgRefAccBal = imgRefAccBal;
        this.edtBeneVpa = edtBeneVpa;
        this.beneficiaryVpaInput = beneficiaryVpaInput;
        this.tvPayeeName = tvPayeeName;
        this.payeeNameText = payeeNameText;
        this.edtAmt = edtAmt;
        this.amountInput = amountInput;
        this.edtRemark = edtRemark;
        this.remarkInput = remarkInput;
        this.edtTransPass = edtTransPass;
        this.upiPinInput = upiPinInput;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayToVpaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayToVpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_to_vpa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayToVpaBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_deb_acc;
            Spinner spnDebAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnDebAcc == null) {
                break missingId;
            }

            id = R.id.spn_deb_acc;
            Spinner fromVpaSpinner = ViewBindings.findChildViewById(rootView, id);
            if (fromVpaSpinner == null) {
                break missingId;
            }

            id = R.id.tv_sav_acc_bal;
            TextView tvSavAccBal = ViewBindings.findChildViewById(rootView, id);
            if (tvSavAccBal == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.edt_bene_vpa;
            EditText edtBeneVpa = ViewBindings.findChildViewById(rootView, id);
            if (edtBeneVpa == null) {
                break missingId;
            }

            id = R.id.edt_bene_vpa;
            EditText beneficiaryVpaInput = ViewBindings.findChildViewById(rootView, id);
            if (beneficiaryVpaInput == null) {
                break missingId;
            }

            id = R.id.tv_payee_name;
            TextView tvPayeeName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayeeName == null) {
                break missingId;
            }

            id = R.id.tv_payee_name;
            TextView payeeNameText = ViewBindings.findChildViewById(rootView, id);
            if (payeeNameText == null) {
                break missingId;
            }

            id = R.id.edt_amt;
            EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtAmt == null) {
                break missingId;
            }

            id = R.id.edt_amt;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.edt_remark;
            EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
            if (edtRemark == null) {
                break missingId;
            }

            id = R.id.edt_remark;
            EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
            if (remarkInput == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText upiPinInput = ViewBindings.findChildViewById(rootView, id);
            if (upiPinInput == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            return new FragmentPayToVpaBinding(rootView, rootLayout, spnDebAcc, fromVpaSpinner, tvSavAccBal, imgRefAccBal, edtBeneVpa, beneficiaryVpaInput, tvPayeeName, payeeNameText, edtAmt, amountInput, edtRemark, remarkInput, edtTransPass, upiPinInput, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
