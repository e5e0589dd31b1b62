package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_security_tips: the views its screen reads, found by id.
 */
public final class FragmentSecurityTipsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView rvDos;

    @NonNull
    public final RecyclerView rvDonts;

    private FragmentSecurityTipsBinding(@NonNull View rootView, @NonNull RecyclerView rvDos, @NonNull RecyclerView rvDonts) {
        this.rootView = rootView;
        this.rvDos = rvDos;
        this.rvDonts = rvDonts;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecurityTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecurityTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_security_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecurityTipsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.rv_dos;
            RecyclerView rvDos = ViewBindings.findChildViewById(rootView, id);
            if (rvDos == null) {
                break missingId;
            }

            id = R.id.rv_donts;
            RecyclerView rvDonts = ViewBindings.findChildViewById(rootView, id);
            if (rvDonts == null) {
                break missingId;
            }

            return new FragmentSecurityTipsBinding(rootView, rvDos, rvDonts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
