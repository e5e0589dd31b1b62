package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.efrms_qna_adapter_item: the views its screen reads, found by id.
 */
public final class EfrmsQnaAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CheckBox cbQna;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtAnswer;

    @NonNull
    public final TextView tvQuestion;

    private EfrmsQnaAdapterItemBinding(@NonNull View rootView, @NonNull CheckBox cbQna, @NonNull com.google.android.material.textfield.TextInputEditText edtAnswer, @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.cbQna = cbQna;
        this.edtAnswer = edtAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EfrmsQnaAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EfrmsQnaAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.efrms_qna_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EfrmsQnaAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cb_qna;
            CheckBox cbQna = ViewBindings.findChildViewById(rootView, id);
            if (cbQna == null) {
                break missingId;
            }

            id = R.id.edt_answer;
            com.google.android.material.textfield.TextInputEditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
            if (edtAnswer == null) {
                break missingId;
            }

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            return new EfrmsQnaAdapterItemBinding(rootView, cbQna, edtAnswer, tvQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
