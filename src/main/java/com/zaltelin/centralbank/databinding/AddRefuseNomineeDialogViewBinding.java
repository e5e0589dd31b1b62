package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.add_refuse_nominee_dialog_view: the views its screen reads, found by id.
 */
public final class AddRefuseNomineeDialogViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnAddNominee;

    @NonNull
    public final TextView tvRefuseNominee;

    private AddRefuseNomineeDialogViewBinding(@NonNull View rootView, @NonNull Button btnAddNominee, @NonNull TextView tvRefuseNominee) {
        this.rootView = rootView;
        this.btnAddNominee = btnAddNominee;
        this.tvRefuseNominee = tvRefuseNominee;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddRefuseNomineeDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddRefuseNomineeDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_refuse_nominee_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddRefuseNomineeDialogViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_add_nominee;
            Button btnAddNominee = ViewBindings.findChildViewById(rootView, id);
            if (btnAddNominee == null) {
                break missingId;
            }

            id = R.id.tv_refuse_nominee;
            TextView tvRefuseNominee = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuseNominee == null) {
                break missingId;
            }

            return new AddRefuseNomineeDialogViewBinding(rootView, btnAddNominee, tvRefuseNominee);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
