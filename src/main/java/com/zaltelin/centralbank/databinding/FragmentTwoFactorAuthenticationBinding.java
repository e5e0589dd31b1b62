package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_two_factor_authentication: the views its screen reads, found by id.
 */
public final class FragmentTwoFactorAuthenticationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText edtAnswer;

    @NonNull
    public final TextView tvChangeQuestion;

    @NonNull
    public final TextView tvQuestions;

    @NonNull
    public final TextView tvTimer;

    private FragmentTwoFactorAuthenticationBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull EditText edtAnswer, @NonNull TextView tvChangeQuestion, @NonNull TextView tvQuestions, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.edtAnswer = edtAnswer;
        this.tvChangeQuestion = tvChangeQuestion;
        this.tvQuestions = tvQuestions;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_two_factor_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.edt_answer;
            EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
            if (edtAnswer == null) {
                break missingId;
            }

            id = R.id.tv_change_question;
            TextView tvChangeQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeQuestion == null) {
                break missingId;
            }

            id = R.id.tv_questions;
            TextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestions == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            return new FragmentTwoFactorAuthenticationBinding(rootView, btnProceed, edtAnswer, tvChangeQuestion, tvQuestions, tvTimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
