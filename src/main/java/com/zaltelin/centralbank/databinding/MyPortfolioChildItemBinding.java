package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.my_portfolio_child_item: the views its screen reads, found by id.
 */
public final class MyPortfolioChildItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvAccType;

    @NonNull
    public final TextView tvTransId;

    @NonNull
    public final TextView tvTrnsAmt;

    private MyPortfolioChildItemBinding(@NonNull View rootView, @NonNull TextView tvAccType, @NonNull TextView tvTransId, @NonNull TextView tvTrnsAmt) {
        this.rootView = rootView;
        this.tvAccType = tvAccType;
        this.tvTransId = tvTransId;
        this.tvTrnsAmt = tvTrnsAmt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPortfolioChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPortfolioChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_portfolio_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPortfolioChildItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_acc_type;
            TextView tvAccType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccType == null) {
                break missingId;
            }

            id = R.id.tv_trans_id;
            TextView tvTransId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransId == null) {
                break missingId;
            }

            id = R.id.tv_trns_amt;
            TextView tvTrnsAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTrnsAmt == null) {
                break missingId;
            }

            return new MyPortfolioChildItemBinding(rootView, tvAccType, tvTransId, tvTrnsAmt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
