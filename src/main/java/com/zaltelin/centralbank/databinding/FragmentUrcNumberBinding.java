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
    public final ConstraintLayout clSelectedFile;

    @NonNull
    public final View crossIM;

    @NonNull
    public final EditText et7DigitNo;

    @NonNull
    public final EditText etDistCode;

    @NonNull
    public final EditText etEnterpriseType;

    @NonNull
    public final EditText etStateCode;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvBrowse;

    @NonNull
    public final TextView tvSelectedFile;

    @NonNull
    public final TextView urcFirstPart;

    @NonNull
    public final TextView urcSecondPart;

    @NonNull
    public final TextView urcThirdPart;

    @NonNull
    public final TextView urcFourthPart;

    private FragmentUrcNumberBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull ConstraintLayout clSelectedFile, @NonNull View crossIM, @NonNull EditText et7DigitNo, @NonNull EditText etDistCode, @NonNull EditText etEnterpriseType, @NonNull EditText etStateCode, @NonNull EditText passwordInput, @NonNull LinearLayout rootLayout, @NonNull TextView tvBrowse, @NonNull TextView tvSelectedFile, @NonNull TextView urcFirstPart, @NonNull TextView urcSecondPart, @NonNull TextView urcThirdPart, @NonNull TextView urcFourthPart) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.clSelectedFile = clSelectedFile;
        this.crossIM = crossIM;
        this.et7DigitNo = et7DigitNo;
        this.etDistCode = etDistCode;
        this.etEnterpriseType = etEnterpriseType;
        this.etStateCode = etStateCode;
        this.passwordInput = passwordInput;
        this.rootLayout = rootLayout;
        this.tvBrowse = tvBrowse;
        this.tvSelectedFile = tvSelectedFile;
        this.urcFirstPart = urcFirstPart;
        this.urcSecondPart = urcSecondPart;
        this.urcThirdPart = urcThirdPart;
        this.urcFourthPart = urcFourthPart;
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

            id = R.id.cl_selected_file;
            ConstraintLayout clSelectedFile = ViewBindings.findChildViewById(rootView, id);
            if (clSelectedFile == null) {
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

            id = R.id.et_state_code;
            EditText etStateCode = ViewBindings.findChildViewById(rootView, id);
            if (etStateCode == null) {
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

            id = R.id.tv_browse;
            TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowse == null) {
                break missingId;
            }

            id = R.id.tv_selected_file;
            TextView tvSelectedFile = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFile == null) {
                break missingId;
            }

            id = R.id.et_enterprise_type;
            TextView urcFirstPart = ViewBindings.findChildViewById(rootView, id);
            if (urcFirstPart == null) {
                break missingId;
            }

            id = R.id.et_state_code;
            TextView urcSecondPart = ViewBindings.findChildViewById(rootView, id);
            if (urcSecondPart == null) {
                break missingId;
            }

            id = R.id.et_dist_code;
            TextView urcThirdPart = ViewBindings.findChildViewById(rootView, id);
            if (urcThirdPart == null) {
                break missingId;
            }

            id = R.id.et7_digit_no;
            TextView urcFourthPart = ViewBindings.findChildViewById(rootView, id);
            if (urcFourthPart == null) {
                break missingId;
            }

            return new FragmentUrcNumberBinding(rootView, btnProceed, clSelectedFile, crossIM, et7DigitNo, etDistCode, etEnterpriseType, etStateCode, passwordInput, rootLayout, tvBrowse, tvSelectedFile, urcFirstPart, urcSecondPart, urcThirdPart, urcFourthPart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
