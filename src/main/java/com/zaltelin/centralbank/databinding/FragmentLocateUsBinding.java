package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_locate_us: the views its screen reads, found by id.
 */
public final class FragmentLocateUsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnNuAtm;

    @NonNull
    public final Button btnLlAtm;

    @NonNull
    public final Button btnLlBank;

    @NonNull
    public final Button btnNuBank;

    private FragmentLocateUsBinding(@NonNull View rootView, @NonNull Button btnNuAtm, @NonNull Button btnLlAtm, @NonNull Button btnLlBank, @NonNull Button btnNuBank) {
        this.rootView = rootView;
        this.btnNuAtm = btnNuAtm;
        this.btnLlAtm = btnLlAtm;
        this.btnLlBank = btnLlBank;
        this.btnNuBank = btnNuBank;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_locate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocateUsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_nu_atm;
            Button btnNuAtm = ViewBindings.findChildViewById(rootView, id);
            if (btnNuAtm == null) {
                break missingId;
            }

            id = R.id.btn_ll_atm;
            Button btnLlAtm = ViewBindings.findChildViewById(rootView, id);
            if (btnLlAtm == null) {
                break missingId;
            }

            id = R.id.btn_ll_bank;
            Button btnLlBank = ViewBindings.findChildViewById(rootView, id);
            if (btnLlBank == null) {
                break missingId;
            }

            id = R.id.btn_nu_bank;
            Button btnNuBank = ViewBindings.findChildViewById(rootView, id);
            if (btnNuBank == null) {
                break missingId;
            }

            return new FragmentLocateUsBinding(rootView, btnNuAtm, btnLlAtm, btnLlBank, btnNuBank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
