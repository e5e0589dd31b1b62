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
 * View binding for R.layout.statment_list_item: the views its screen reads, found by id.
 */
public final class StatmentListItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTransAmount;

    @NonNull
    public final TextView tvTransDetails;

    private StatmentListItemBinding(@NonNull View rootView, @NonNull TextView tvDate, @NonNull TextView tvTransAmount, @NonNull TextView tvTransDetails) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvTransAmount = tvTransAmount;
        this.tvTransDetails = tvTransDetails;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatmentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.statment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatmentListItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTransAmount;
            TextView tvTransAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTransAmount == null) {
                break missingId;
            }

            id = R.id.tvTransDetails;
            TextView tvTransDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvTransDetails == null) {
                break missingId;
            }

            return new StatmentListItemBinding(rootView, tvDate, tvTransAmount, tvTransDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
