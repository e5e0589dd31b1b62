package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.denomination_adapter_view: the views its screen reads, found by id.
 */
public final class DenominationAdapterViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final LinearLayout llAddDelete;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final ImageView imgMinus;

    @NonNull
    public final ImageView imgPlus;

    private DenominationAdapterViewBinding(@NonNull View rootView, @NonNull TextView tvCurrency, @NonNull TextView tvAmount, @NonNull TextView tvAdd, @NonNull LinearLayout llAddDelete, @NonNull TextView tvQuantity, @NonNull ImageView imgMinus, @NonNull ImageView imgPlus) {
        this.rootView = rootView;
        this.tvCurrency = tvCurrency;
        this.tvAmount = tvAmount;
        this.tvAdd = tvAdd;
        this.llAddDelete = llAddDelete;
        this.tvQuantity = tvQuantity;
        this.imgMinus = imgMinus;
        this.imgPlus = imgPlus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DenominationAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DenominationAdapterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.denomination_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DenominationAdapterViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.ll_add_delete;
            LinearLayout llAddDelete = ViewBindings.findChildViewById(rootView, id);
            if (llAddDelete == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.img_minus;
            ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgMinus == null) {
                break missingId;
            }

            id = R.id.img_plus;
            ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            return new DenominationAdapterViewBinding(rootView, tvCurrency, tvAmount, tvAdd, llAddDelete, tvQuantity, imgMinus, imgPlus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
