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
 * View binding for R.layout.forex_rate_nli_adapter_item: the views its screen reads, found by id.
 */
public final class ForexRateNliAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvBills;

    @NonNull
    public final TextView tvCash;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvTt;

    private ForexRateNliAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvBills, @NonNull TextView tvCash, @NonNull TextView tvCurrency, @NonNull TextView tvTt) {
        this.rootView = rootView;
        this.tvBills = tvBills;
        this.tvCash = tvCash;
        this.tvCurrency = tvCurrency;
        this.tvTt = tvTt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ForexRateNliAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForexRateNliAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forex_rate_nli_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForexRateNliAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_bills;
            TextView tvBills = ViewBindings.findChildViewById(rootView, id);
            if (tvBills == null) {
                break missingId;
            }

            id = R.id.tv_cash;
            TextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_tt;
            TextView tvTt = ViewBindings.findChildViewById(rootView, id);
            if (tvTt == null) {
                break missingId;
            }

            return new ForexRateNliAdapterItemBinding(rootView, tvBills, tvCash, tvCurrency, tvTt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
