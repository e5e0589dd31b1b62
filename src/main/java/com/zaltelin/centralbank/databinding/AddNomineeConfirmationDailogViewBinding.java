package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.add_nominee_confirmation_dailog_view: the views its screen reads, found by id.
 */
public final class AddNomineeConfirmationDailogViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RadioButton rbAddSingleNomineeForAll;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final RadioButton rbAddDifferentNomineeForAll;

    private AddNomineeConfirmationDailogViewBinding(@NonNull View rootView, @NonNull RadioButton rbAddSingleNomineeForAll, @NonNull Button btnProceed, @NonNull RadioButton rbAddDifferentNomineeForAll) {
        this.rootView = rootView;
        this.rbAddSingleNomineeForAll = rbAddSingleNomineeForAll;
        this.btnProceed = btnProceed;
        this.rbAddDifferentNomineeForAll = rbAddDifferentNomineeForAll;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddNomineeConfirmationDailogViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddNomineeConfirmationDailogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_nominee_confirmation_dailog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddNomineeConfirmationDailogViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.rb_add_single_nominee_for_all;
            RadioButton rbAddSingleNomineeForAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAddSingleNomineeForAll == null) {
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

            return new AddNomineeConfirmationDailogViewBinding(rootView, rbAddSingleNomineeForAll, btnProceed, rbAddDifferentNomineeForAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
