package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_locate_us_n_u_address_list: the views its screen reads, found by id.
 */
public final class FragmentLocateUsNUAddressListBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnViewNoMap;

    @NonNull
    public final RecyclerView rvLocAddList;

    private FragmentLocateUsNUAddressListBinding(@NonNull View rootView, @NonNull Button btnViewNoMap, @NonNull RecyclerView rvLocAddList) {
        this.rootView = rootView;
        this.btnViewNoMap = btnViewNoMap;
        this.rvLocAddList = rvLocAddList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocateUsNUAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocateUsNUAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_locate_us_n_u_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocateUsNUAddressListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_view_no_map;
            Button btnViewNoMap = ViewBindings.findChildViewById(rootView, id);
            if (btnViewNoMap == null) {
                break missingId;
            }

            id = R.id.rv_loc_add_list;
            RecyclerView rvLocAddList = ViewBindings.findChildViewById(rootView, id);
            if (rvLocAddList == null) {
                break missingId;
            }

            return new FragmentLocateUsNUAddressListBinding(rootView, btnViewNoMap, rvLocAddList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
