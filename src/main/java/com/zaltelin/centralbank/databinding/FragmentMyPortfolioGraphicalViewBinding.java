package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_my_portfolio_graphical_view: the views its screen reads, found by id.
 */
public final class FragmentMyPortfolioGraphicalViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout clLiability;

    @NonNull
    public final TextView tvLiabilityAmt;

    @NonNull
    public final com.github.mikephil.charting.charts.PieChart chart1;

    @NonNull
    public final ConstraintLayout clAsset;

    @NonNull
    public final TextView tvAssetAmt;

    @NonNull
    public final View vAssetSelectorView;

    @NonNull
    public final View vLiabilitySelectorView;

    private FragmentMyPortfolioGraphicalViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clLiability, @NonNull TextView tvLiabilityAmt, @NonNull com.github.mikephil.charting.charts.PieChart chart1, @NonNull ConstraintLayout clAsset, @NonNull TextView tvAssetAmt, @NonNull View vAssetSelectorView, @NonNull View vLiabilitySelectorView) {
        this.rootView = rootView;
        this.clLiability = clLiability;
        this.tvLiabilityAmt = tvLiabilityAmt;
        this.chart1 = chart1;
        this.clAsset = clAsset;
        this.tvAssetAmt = tvAssetAmt;
        this.vAssetSelectorView = vAssetSelectorView;
        this.vLiabilitySelectorView = vLiabilitySelectorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPortfolioGraphicalViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyPortfolioGraphicalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_portfolio_graphical_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPortfolioGraphicalViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.cl_liability;
            ConstraintLayout clLiability = ViewBindings.findChildViewById(rootView, id);
            if (clLiability == null) {
                break missingId;
            }

            id = R.id.tv_liability_amt;
            TextView tvLiabilityAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvLiabilityAmt == null) {
                break missingId;
            }

            id = R.id.chart1;
            com.github.mikephil.charting.charts.PieChart chart1 = ViewBindings.findChildViewById(rootView, id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.cl_asset;
            ConstraintLayout clAsset = ViewBindings.findChildViewById(rootView, id);
            if (clAsset == null) {
                break missingId;
            }

            id = R.id.tv_asset_amt;
            TextView tvAssetAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetAmt == null) {
                break missingId;
            }

            id = R.id.v_asset_selector_view;
            View vAssetSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (vAssetSelectorView == null) {
                break missingId;
            }

            id = R.id.v_liability_selector_view;
            View vLiabilitySelectorView = ViewBindings.findChildViewById(rootView, id);
            if (vLiabilitySelectorView == null) {
                break missingId;
            }

            return new FragmentMyPortfolioGraphicalViewBinding(rootView, clLiability, tvLiabilityAmt, chart1, clAsset, tvAssetAmt, vAssetSelectorView, vLiabilitySelectorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
