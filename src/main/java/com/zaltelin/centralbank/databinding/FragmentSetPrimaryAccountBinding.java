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
import androidx.appcompat.widget.SwitchCompat;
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
    public final Spinner aepsControlSpinner;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final Spinner creditAccountSpinner;

    @NonNull
    public final EditText edtRemark;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText etSetPrimaryTpin;

    @NonNull
    public final EditText incomeEdit;

    @NonNull
    public final SwitchCompat lockSwitchEmailOtpStatus;

    @NonNull
    public final SwitchCompat lockSwitchInternetBanking;

    @NonNull
    public final SwitchCompat lockSwitchMobileBankingStatus;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText reasonEdit;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnPrimaryAccount;

    @NonNull
    public final View takeIf;

    @NonNull
    public final EditText tpinEdit;

    @NonNull
    public final EditText transPassEdit;

    @NonNull
    public final EditText transPasswordEdit;

    private FragmentSetPrimaryAccountBinding(@NonNull View rootView, @NonNull Spinner aepsControlSpinner, @NonNull Button btnEdit, @NonNull CheckBox cbAcceptTNC, @NonNull Spinner creditAccountSpinner, @NonNull EditText edtRemark, @NonNull EditText edtTransPass, @NonNull EditText etSetPrimaryTpin, @NonNull EditText incomeEdit, @NonNull SwitchCompat lockSwitchEmailOtpStatus, @NonNull SwitchCompat lockSwitchInternetBanking, @NonNull SwitchCompat lockSwitchMobileBankingStatus, @NonNull EditText passwordEdit, @NonNull EditText reasonEdit, @NonNull LinearLayout rootLayout, @NonNull Spinner spnPrimaryAccount, @NonNull View takeIf, @NonNull EditText tpinEdit, @NonNull EditText transPassEdit, @NonNull EditText transPasswordEdit) {
        this.rootView = rootView;
        this.aepsControlSpinner = aepsControlSpinner;
        this.btnEdit = btnEdit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.creditAccountSpinner = creditAccountSpinner;
        this.edtRemark = edtRemark;
        this.edtTransPass = edtTransPass;
        this.etSetPrimaryTpin = etSetPrimaryTpin;
        this.incomeEdit = incomeEdit;
        this.lockSwitchEmailOtpStatus = lockSwitchEmailOtpStatus;
        this.lockSwitchInternetBanking = lockSwitchInternetBanking;
        this.lockSwitchMobileBankingStatus = lockSwitchMobileBankingStatus;
        this.passwordEdit = passwordEdit;
        this.reasonEdit = reasonEdit;
        this.rootLayout = rootLayout;
        this.spnPrimaryAccount = spnPrimaryAccount;
        this.takeIf = takeIf;
        this.tpinEdit = tpinEdit;
        this.transPassEdit = transPassEdit;
        this.transPasswordEdit = transPasswordEdit;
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
            id = R.id.aeps_control_spinner;
            Spinner aepsControlSpinner = ViewBindings.findChildViewById(rootView, id);
            if (aepsControlSpinner == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.credit_account_spinner;
            Spinner creditAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (creditAccountSpinner == null) {
                break missingId;
            }

            id = R.id.edt_remark;
            EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
            if (edtRemark == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.et_set_primary_tpin;
            EditText etSetPrimaryTpin = ViewBindings.findChildViewById(rootView, id);
            if (etSetPrimaryTpin == null) {
                break missingId;
            }

            id = R.id.income_edit;
            EditText incomeEdit = ViewBindings.findChildViewById(rootView, id);
            if (incomeEdit == null) {
                break missingId;
            }

            id = R.id.lock_switch_email_otp_status;
            SwitchCompat lockSwitchEmailOtpStatus = ViewBindings.findChildViewById(rootView, id);
            if (lockSwitchEmailOtpStatus == null) {
                break missingId;
            }

            id = R.id.lock_switch_internet_banking;
            SwitchCompat lockSwitchInternetBanking = ViewBindings.findChildViewById(rootView, id);
            if (lockSwitchInternetBanking == null) {
                break missingId;
            }

            id = R.id.lock_switch_mobile_banking_status;
            SwitchCompat lockSwitchMobileBankingStatus = ViewBindings.findChildViewById(rootView, id);
            if (lockSwitchMobileBankingStatus == null) {
                break missingId;
            }

            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.reason_edit;
            EditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
            if (reasonEdit == null) {
                break missingId;
            }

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

            id = R.id.take_if;
            View takeIf = ViewBindings.findChildViewById(rootView, id);
            if (takeIf == null) {
                break missingId;
            }

            id = R.id.tpin_edit;
            EditText tpinEdit = ViewBindings.findChildViewById(rootView, id);
            if (tpinEdit == null) {
                break missingId;
            }

            id = R.id.trans_pass_edit;
            EditText transPassEdit = ViewBindings.findChildViewById(rootView, id);
            if (transPassEdit == null) {
                break missingId;
            }

            id = R.id.trans_password_edit;
            EditText transPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (transPasswordEdit == null) {
                break missingId;
            }

            return new FragmentSetPrimaryAccountBinding(rootView, aepsControlSpinner, btnEdit, cbAcceptTNC, creditAccountSpinner, edtRemark, edtTransPass, etSetPrimaryTpin, incomeEdit, lockSwitchEmailOtpStatus, lockSwitchInternetBanking, lockSwitchMobileBankingStatus, passwordEdit, reasonEdit, rootLayout, spnPrimaryAccount, takeIf, tpinEdit, transPassEdit, transPasswordEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
