package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.refuse_nominee_info_dialog_view: the views its screen reads, found by id.
 */
public final class RefuseNomineeInfoDialogViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final RadioButton rbAddDifferentNomineeForAll;

    @NonNull
    public final RecyclerView rvSelectedNomineeAcc;

    private RefuseNomineeInfoDialogViewBinding(@NonNull View rootView, @NonNull Button btnOk, @NonNull Button btnProceed, @NonNull RadioButton rbAddDifferentNomineeForAll, @NonNull RecyclerView rvSelectedNomineeAcc) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnProceed = btnProceed;
        this.rbAddDifferentNomineeForAll = rbAddDifferentNomineeForAll;
        this.rvSelectedNomineeAcc = rvSelectedNomineeAcc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefuseNomineeInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefuseNomineeInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refuse_nominee_info_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefuseNomineeInfoDialogViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.rb_add_different_nominee_for_all;
            RadioButton rbAddDifferentNomineeForAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAddDifferentNomineeForAll == null) {
                break missingId;
            }

            id = R.id.rv_selected_nominee_acc;
            RecyclerView rvSelectedNomineeAcc = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedNomineeAcc == null) {
                break missingId;
            }

            return new RefuseNomineeInfoDialogViewBinding(rootView, btnOk, btnProceed, rbAddDifferentNomineeForAll, rvSelectedNomineeAcc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
