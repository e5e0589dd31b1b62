package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.my_portfolio_group_item: the views its screen reads, found by id.
 */
public final class MyPortfolioGroupItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvGroupTitle;

    @NonNull
    public final TextView tvTotalNetworth;

    @NonNull
    public final ImageView imgGroupindicator;

    private MyPortfolioGroupItemBinding(@NonNull View rootView, @NonNull TextView tvGroupTitle, @NonNull TextView tvTotalNetworth, @NonNull ImageView imgGroupindicator) {
        this.rootView = rootView;
        this.tvGroupTitle = tvGroupTitle;
        this.tvTotalNetworth = tvTotalNetworth;
        this.imgGroupindicator = imgGroupindicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPortfolioGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPortfolioGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_portfolio_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPortfolioGroupItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_group_title;
            TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_networth;
            TextView tvTotalNetworth = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNetworth == null) {
                break missingId;
            }

            id = R.id.img_groupindicator;
            ImageView imgGroupindicator = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupindicator == null) {
                break missingId;
            }

            return new MyPortfolioGroupItemBinding(rootView, tvGroupTitle, tvTotalNetworth, imgGroupindicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
