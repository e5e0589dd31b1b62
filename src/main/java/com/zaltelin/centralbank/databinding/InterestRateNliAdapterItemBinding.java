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
 * View binding for R.layout.interest_rate_nli_adapter_item: the views its screen reads, found by id.
 */
public final class InterestRateNliAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvMaturityPeriod;

    @NonNull
    public final TextView tvRoi;

    private InterestRateNliAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvMaturityPeriod, @NonNull TextView tvRoi) {
        this.rootView = rootView;
        this.tvMaturityPeriod = tvMaturityPeriod;
        this.tvRoi = tvRoi;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InterestRateNliAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterestRateNliAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.interest_rate_nli_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterestRateNliAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_maturity_period;
            TextView tvMaturityPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityPeriod == null) {
                break missingId;
            }

            id = R.id.tv_roi;
            TextView tvRoi = ViewBindings.findChildViewById(rootView, id);
            if (tvRoi == null) {
                break missingId;
            }

            return new InterestRateNliAdapterItemBinding(rootView, tvMaturityPeriod, tvRoi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
