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
 * View binding for R.layout.fragment_urc_number: the views its screen reads, found by id.
 */
public final class FragmentUrcNumberBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final ConstraintLayout clSelectedFatcaDoc;

    @NonNull
    public final ConstraintLayout clSelectedFile;

    @NonNull
    public final ConstraintLayout clSelectedPassportDoc;

    @NonNull
    public final ConstraintLayout clSelectedUtilityDoc;

    @NonNull
    public final ConstraintLayout clSelectedVisaDoc;

    @NonNull
    public final View crossIM;

    @NonNull
    public final EditText et7DigitNo;

    @NonNull
    public final EditText etDistCode;

    @NonNull
    public final EditText etEnterpriseType;

    @NonNull
    public final EditText etOtp;

    @NonNull
    public final EditText etStateCode;

    @NonNull
    public final View otpStatusView;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View transactionPassword;

    @NonNull
    public final TextView tvBrowse;

    @NonNull
    public final TextView tvSelectedFatcaFile;

    @NonNull
    public final TextView tvSelectedFile;

    @NonNull
    public final TextView tvSelectedPassportFile;

    @NonNull
    public final TextView tvSelectedUtilityFile;

    @NonNull
    public final TextView tvSelectedVisaFile;

    @NonNull
    public final TextView tvSubmitTimer;

    @NonNull
    public final LinearLayout urcFileLayout;

    @NonNull
    public final TextView urcFileName;

    @NonNull
    public final TextView urcFirstPart;

    @NonNull
    public final TextView urcFourthPart;

    @NonNull
    public final TextView urcPart1;

    @NonNull
    public final TextView urcPart2;

    @NonNull
    public final TextView urcPart3;

    @NonNull
    public final TextView urcPart4;

    @NonNull
    public final TextView urcSecondPart;

    @NonNull
    public final TextView urcThirdPart;

    private FragmentUrcNumberBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull ConstraintLayout clSelectedFatcaDoc, @NonNull ConstraintLayout clSelectedFile, @NonNull ConstraintLayout clSelectedPassportDoc, @NonNull ConstraintLayout clSelectedUtilityDoc, @NonNull ConstraintLayout clSelectedVisaDoc, @NonNull View crossIM, @NonNull EditText et7DigitNo, @NonNull EditText etDistCode, @NonNull EditText etEnterpriseType, @NonNull EditText etOtp, @NonNull EditText etStateCode, @NonNull View otpStatusView, @NonNull EditText passwordInput, @NonNull LinearLayout rootLayout, @NonNull View transactionPassword, @NonNull TextView tvBrowse, @NonNull TextView tvSelectedFatcaFile, @NonNull TextView tvSelectedFile, @NonNull TextView tvSelectedPassportFile, @NonNull TextView tvSelectedUtilityFile, @NonNull TextView tvSelectedVisaFile, @NonNull TextView tvSubmitTimer, @NonNull LinearLayout urcFileLayout, @NonNull TextView urcFileName, @NonNull TextView urcFirstPart, @NonNull TextView urcFourthPart, @NonNull TextView urcPart1, @NonNull TextView urcPart2, @NonNull TextView urcPart3, @NonNull TextView urcPart4, @NonNull TextView urcSecondPart, @NonNull TextView urcThirdPart) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.clSelectedFatcaDoc = clSelectedFatcaDoc;
        this.clSelectedFile = clSelectedFile;
        this.clSelectedPassportDoc = clSelectedPassportDoc;
        this.clSelectedUtilityDoc = clSelectedUtilityDoc;
        this.clSelectedVisaDoc = clSelectedVisaDoc;
        this.crossIM = crossIM;
        this.et7DigitNo = et7DigitNo;
        this.etDistCode = etDistCode;
        this.etEnterpriseType = etEnterpriseType;
        this.etOtp = etOtp;
        this.etStateCode = etStateCode;
        this.otpStatusView = otpStatusView;
        this.passwordInput = passwordInput;
        this.rootLayout = rootLayout;
        this.transactionPassword = transactionPassword;
        this.tvBrowse = tvBrowse;
        this.tvSelectedFatcaFile = tvSelectedFatcaFile;
        this.tvSelectedFile = tvSelectedFile;
        this.tvSelectedPassportFile = tvSelectedPassportFile;
        this.tvSelectedUtilityFile = tvSelectedUtilityFile;
        this.tvSelectedVisaFile = tvSelectedVisaFile;
        this.tvSubmitTimer = tvSubmitTimer;
        this.urcFileLayout = urcFileLayout;
        this.urcFileName = urcFileName;
        this.urcFirstPart = urcFirstPart;
        this.urcFourthPart = urcFourthPart;
        this.urcPart1 = urcPart1;
        this.urcPart2 = urcPart2;
        this.urcPart3 = urcPart3;
        this.urcPart4 = urcPart4;
        this.urcSecondPart = urcSecondPart;
        this.urcThirdPart = urcThirdPart;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUrcNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUrcNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_urc_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUrcNumberBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.cl_selected_fatca_doc;
            ConstraintLayout clSelectedFatcaDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedFatcaDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_file;
            ConstraintLayout clSelectedFile = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedFile == null) {
                break missingId;
            }

            id = R.id.cl_selected_passport_doc;
            ConstraintLayout clSelectedPassportDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedPassportDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_utility_doc;
            ConstraintLayout clSelectedUtilityDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedUtilityDoc == null) {
                break missingId;
            }

            id = R.id.cl_selected_visa_doc;
            ConstraintLayout clSelectedVisaDoc = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedVisaDoc == null) {
                break missingId;
            }

            id = R.id.cross_im;
            View crossIM = ViewBindings.findChildViewById(rootView, id);
            if (crossIM == null) {
                break missingId;
            }

            id = R.id.et7_digit_no;
            EditText et7DigitNo = ViewBindings.findChildViewById(rootView, id);
            if (et7DigitNo == null) {
                break missingId;
            }

            id = R.id.et_dist_code;
            EditText etDistCode = ViewBindings.findChildViewById(rootView, id);
            if (etDistCode == null) {
                break missingId;
            }

            id = R.id.et_enterprise_type;
            EditText etEnterpriseType = ViewBindings.findChildViewById(rootView, id);
            if (etEnterpriseType == null) {
                break missingId;
            }

            id = R.id.et_otp;
            EditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.et_state_code;
            EditText etStateCode = ViewBindings.findChildViewById(rootView, id);
            if (etStateCode == null) {
                break missingId;
            }

            id = R.id.otp_status_view;
            View otpStatusView = ViewBindings.findChildViewById(rootView, id);
            if (otpStatusView == null) {
                break missingId;
            }

            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.transaction_password;
            View transactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (transactionPassword == null) {
                break missingId;
            }

            id = R.id.tv_browse;
            TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowse == null) {
                break missingId;
            }

            id = R.id.tv_selected_fatca_file;
            TextView tvSelectedFatcaFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFatcaFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_file;
            TextView tvSelectedFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_passport_file;
            TextView tvSelectedPassportFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPassportFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_utility_file;
            TextView tvSelectedUtilityFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedUtilityFile == null) {
                break missingId;
            }

            id = R.id.tv_selected_visa_file;
            TextView tvSelectedVisaFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedVisaFile == null) {
                break missingId;
            }

            id = R.id.tv_submit_timer;
            TextView tvSubmitTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitTimer == null) {
                break missingId;
            }

            id = R.id.urc_file_layout;
            LinearLayout urcFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (urcFileLayout == null) {
                break missingId;
            }

            id = R.id.urc_file_name;
            TextView urcFileName = ViewBindings.findChildViewById(rootView, id);
            if (urcFileName == null) {
                break missingId;
            }

            id = R.id.urc_first_part;
            TextView urcFirstPart = ViewBindings.findChildViewById(rootView, id);
            if (urcFirstPart == null) {
                break missingId;
            }

            id = R.id.urc_fourth_part;
            TextView urcFourthPart = ViewBindings.findChildViewById(rootView, id);
            if (urcFourthPart == null) {
                break missingId;
            }

            id = R.id.urc_part1;
            TextView urcPart1 = ViewBindings.findChildViewById(rootView, id);
            if (urcPart1 == null) {
                break missingId;
            }

            id = R.id.urc_part2;
            TextView urcPart2 = ViewBindings.findChildViewById(rootView, id);
            if (urcPart2 == null) {
                break missingId;
            }

            id = R.id.urc_part3;
            TextView urcPart3 = ViewBindings.findChildViewById(rootView, id);
            if (urcPart3 == null) {
                break missingId;
            }

            id = R.id.urc_part4;
            TextView urcPart4 = ViewBindings.findChildViewById(rootView, id);
            if (urcPart4 == null) {
                break missingId;
            }

            id = R.id.urc_second_part;
            TextView urcSecondPart = ViewBindings.findChildViewById(rootView, id);
            if (urcSecondPart == null) {
                break missingId;
            }

            id = R.id.urc_third_part;
            TextView urcThirdPart = ViewBindings.findChildViewById(rootView, id);
            if (urcThirdPart == null) {
                break missingId;
            }

            return new FragmentUrcNumberBinding(rootView, btnProceed, clSelectedFatcaDoc, clSelectedFile, clSelectedPassportDoc, clSelectedUtilityDoc, clSelectedVisaDoc, crossIM, et7DigitNo, etDistCode, etEnterpriseType, etOtp, etStateCode, otpStatusView, passwordInput, rootLayout, transactionPassword, tvBrowse, tvSelectedFatcaFile, tvSelectedFile, tvSelectedPassportFile, tvSelectedUtilityFile, tvSelectedVisaFile, tvSubmitTimer, urcFileLayout, urcFileName, urcFirstPart, urcFourthPart, urcPart1, urcPart2, urcPart3, urcPart4, urcSecondPart, urcThirdPart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
