/*
 * Binds the fragment_locate_us_pincode_wise_search_view_branch_a_t_m layout by view binding.
 * inflate builds the tree, and bind looks up the view with id rv_locale_searchview_locateus, then
 * stores it with the root. If that id is absent, bind throws a NullPointerException naming it.
 */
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
 * View binding for R.layout.fragment_locate_us_pincode_wise_search_view_branch_a_t_m: the views its screen reads, found by id.
 */
public final class FragmentLocateUsPincodeWiseSearchViewBranchATMBinding implements ViewBinding {
    /**
     * The view given to bind, which getRoot returns.
     */
    @NonNull
    public final View rootView;

    /**
     * Filled from rv_locale_searchview_locateus, the one id that bind looks up.
     */
    @NonNull
    public final RecyclerView rvLocaleSearchviewLocateus;

    @NonNull
    public final RecyclerView branchRecyclerView;

    private FragmentLocateUsPincodeWiseSearchViewBranchATMBinding(@NonNull View rootView, @NonNull RecyclerView rvLocaleSearchviewLocateus, @NonNull RecyclerView branchRecyclerView) {
        this.rootView = rootView;
        this.rvLocaleSearchviewLocateus = rvLocaleSearchviewLocateus;
        this.branchRecyclerView = branchRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocateUsPincodeWiseSearchViewBranchATMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocateUsPincodeWiseSearchViewBranchATMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout's root rather than the
        // parent. When attachToParent is true, the view is added afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_locate_us_pincode_wise_search_view_branch_a_t_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocateUsPincodeWiseSearchViewBranchATMBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // There is a single lookup here, so a missing view can only be
        // rv_locale_searchview_locateus.
        missingId: {
            id = R.id.rv_locale_searchview_locateus;
            RecyclerView rvLocaleSearchviewLocateus = ViewBindings.findChildViewById(rootView, id);
            if (rvLocaleSearchviewLocateus == null) {
                break missingId;
            }

            return new FragmentLocateUsPincodeWiseSearchViewBranchATMBinding(rootView, rvLocaleSearchviewLocateus, rvLocaleSearchviewLocateus);
        }
        // getResourceName gives the full resource name, for example
        // package:id/rv_locale_searchview_locateus when that list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
