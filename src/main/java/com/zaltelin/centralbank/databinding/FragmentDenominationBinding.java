package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_denomination: the views its screen reads, found by id.
 */
public final class FragmentDenominationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final RecyclerView rvDenominations;

    @NonNull
    public final TextView tvTotalAmt;

    private FragmentDenominationBinding(@NonNull View rootView, @NonNull Button btnSave, @NonNull RecyclerView rvDenominations, @NonNull TextView tvTotalAmt) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.rvDenominations = rvDenominations;
        this.tvTotalAmt = tvTotalAmt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDenominationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDenominationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_denomination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDenominationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.rv_denominations;
            RecyclerView rvDenominations = ViewBindings.findChildViewById(rootView, id);
            if (rvDenominations == null) {
                break missingId;
            }

            id = R.id.tv_total_amt;
            TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmt == null) {
                break missingId;
            }

            return new FragmentDenominationBinding(rootView, btnSave, rvDenominations, tvTotalAmt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
