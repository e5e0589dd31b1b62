package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_view_standing_instruction: the views its screen reads, found by id.
 */
public final class FragmentViewStandingInstructionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnTransaction;

    @NonNull
    public final Button btnSetNewSi;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final RecyclerView rvSiList;

    @NonNull
    public final Spinner spnAcc;

    private FragmentViewStandingInstructionBinding(@NonNull View rootView, @NonNull Button btnTransaction, @NonNull Button btnSetNewSi, @NonNull LinearLayout mainLayout, @NonNull RecyclerView rvSiList, @NonNull Spinner spnAcc) {
        this.rootView = rootView;
        this.btnTransaction = btnTransaction;
        this.btnSetNewSi = btnSetNewSi;
        this.mainLayout = mainLayout;
        this.rvSiList = rvSiList;
        this.spnAcc = spnAcc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewStandingInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewStandingInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_standing_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewStandingInstructionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_transaction;
            Button btnTransaction = ViewBindings.findChildViewById(rootView, id);
            if (btnTransaction == null) {
                break missingId;
            }

            id = R.id.btn_set_new_si;
            Button btnSetNewSi = ViewBindings.findChildViewById(rootView, id);
            if (btnSetNewSi == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rv_si_list;
            RecyclerView rvSiList = ViewBindings.findChildViewById(rootView, id);
            if (rvSiList == null) {
                break missingId;
            }

            id = R.id.spn_acc;
            Spinner spnAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnAcc == null) {
                break missingId;
            }

            return new FragmentViewStandingInstructionBinding(rootView, btnTransaction, btnSetNewSi, mainLayout, rvSiList, spnAcc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
