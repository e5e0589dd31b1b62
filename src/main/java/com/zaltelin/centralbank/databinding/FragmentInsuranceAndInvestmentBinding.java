/*
 * Finds and holds the two ExpandableListViews of the fragment_insurance_and_investment layout for
 * view binding. inflate builds the view tree and hands its root to bind. bind looks up each view
 * by id in turn and returns the filled binding, or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_insurance_and_investment: the views its screen reads, found by id.
 */
public final class FragmentInsuranceAndInvestmentBinding implements ViewBinding {
    /**
     * The view that bind was given, which getRoot returns.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ExpandableListView elvInsuranceAndinvestment;

    @NonNull
    public final ExpandableListView expandableList;

    private FragmentInsuranceAndInvestmentBinding(@NonNull View rootView, @NonNull ExpandableListView elvInsuranceAndinvestment, @NonNull ExpandableListView expandableList) {
        this.rootView = rootView;
        this.elvInsuranceAndinvestment = elvInsuranceAndinvestment;
        this.expandableList = expandableList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsuranceAndInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInsuranceAndInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, because inflating with
        // attachToRoot true would return the parent instead of the layout's root, and bind needs
        // the root. The parent is still passed so the inflater can build the root's layout params
        // from it.
        View root = inflater.inflate(R.layout.fragment_insurance_and_investment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInsuranceAndInvestmentBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set, so the code after
        // the block knows which view to name.
        missingId: {
            id = R.id.elv_insurance_andinvestment;
            ExpandableListView elvInsuranceAndinvestment = ViewBindings.findChildViewById(rootView, id);
            if (elvInsuranceAndinvestment == null) {
                break missingId;
            }

            id = R.id.expandable_list;
            ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
            if (expandableList == null) {
                break missingId;
            }

            return new FragmentInsuranceAndInvestmentBinding(rootView, elvInsuranceAndinvestment, expandableList);
        }
        // getResourceName gives the full name, for example package:id/expandable_list when that
        // was the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
