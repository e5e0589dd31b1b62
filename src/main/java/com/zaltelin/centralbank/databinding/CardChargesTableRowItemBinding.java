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
 * View binding for R.layout.card_charges_table_row_item: the views its screen reads, found by id.
 */
public final class CardChargesTableRowItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvCardType;

    @NonNull
    public final TextView tvIssuanceCharges;

    @NonNull
    public final TextView tvAmc;

    private CardChargesTableRowItemBinding(@NonNull View rootView, @NonNull TextView tvCardType, @NonNull TextView tvIssuanceCharges, @NonNull TextView tvAmc) {
        this.rootView = rootView;
        this.tvCardType = tvCardType;
        this.tvIssuanceCharges = tvIssuanceCharges;
        this.tvAmc = tvAmc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardChargesTableRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardChargesTableRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_charges_table_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardChargesTableRowItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_card_type;
            TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            id = R.id.tv_issuance_charges;
            TextView tvIssuanceCharges = ViewBindings.findChildViewById(rootView, id);
            if (tvIssuanceCharges == null) {
                break missingId;
            }

            id = R.id.tv_amc;
            TextView tvAmc = ViewBindings.findChildViewById(rootView, id);
            if (tvAmc == null) {
                break missingId;
            }

            return new CardChargesTableRowItemBinding(rootView, tvCardType, tvIssuanceCharges, tvAmc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
