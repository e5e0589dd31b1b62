package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_efrms_challenge_qna: the views its screen reads, found by id.
 */
public final class FragmentEfrmsChallengeQnaBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final ImageView imgHelp;

    @NonNull
    public final RecyclerView rvEfrmsChallengeQna;

    private FragmentEfrmsChallengeQnaBinding(@NonNull View rootView, @NonNull Button btnProceed, @NonNull ImageView imgHelp, @NonNull RecyclerView rvEfrmsChallengeQna) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.imgHelp = imgHelp;
        this.rvEfrmsChallengeQna = rvEfrmsChallengeQna;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEfrmsChallengeQnaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEfrmsChallengeQnaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_efrms_challenge_qna, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEfrmsChallengeQnaBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.img_help;
            ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
            if (imgHelp == null) {
                break missingId;
            }

            id = R.id.rv_efrms_challenge_qna;
            RecyclerView rvEfrmsChallengeQna = ViewBindings.findChildViewById(rootView, id);
            if (rvEfrmsChallengeQna == null) {
                break missingId;
            }

            return new FragmentEfrmsChallengeQnaBinding(rootView, btnProceed, imgHelp, rvEfrmsChallengeQna);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
