package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_my_portfolio: the views its screen reads, found by id.
 */
public final class FragmentMyPortfolioBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ExpandableListView elvMyPortfolio;

    @NonNull
    public final TextView tvGraphicalView;

    @NonNull
    public final TextView tvTotalNetworth;

    @NonNull
    public final TextView tvUserName;

    private FragmentMyPortfolioBinding(@NonNull View rootView, @NonNull ExpandableListView elvMyPortfolio, @NonNull TextView tvGraphicalView, @NonNull TextView tvTotalNetworth, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.elvMyPortfolio = elvMyPortfolio;
        this.tvGraphicalView = tvGraphicalView;
        this.tvTotalNetworth = tvTotalNetworth;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyPortfolioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_portfolio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPortfolioBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.elv_my_portfolio;
            ExpandableListView elvMyPortfolio = ViewBindings.findChildViewById(rootView, id);
            if (elvMyPortfolio == null) {
                break missingId;
            }

            id = R.id.tv_graphical_view;
            TextView tvGraphicalView = ViewBindings.findChildViewById(rootView, id);
            if (tvGraphicalView == null) {
                break missingId;
            }

            id = R.id.tv_total_networth;
            TextView tvTotalNetworth = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNetworth == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new FragmentMyPortfolioBinding(rootView, elvMyPortfolio, tvGraphicalView, tvTotalNetworth, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
