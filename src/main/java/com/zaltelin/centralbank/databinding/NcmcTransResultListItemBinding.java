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
 * View binding for R.layout.ncmc_trans_result_list_item: the views its screen reads, found by id.
 */
public final class NcmcTransResultListItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTransId;

    @NonNull
    public final TextView tvCreDebAmt;

    private NcmcTransResultListItemBinding(@NonNull View rootView, @NonNull TextView tvDate, @NonNull TextView tvTransId, @NonNull TextView tvCreDebAmt) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvTransId = tvTransId;
        this.tvCreDebAmt = tvCreDebAmt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NcmcTransResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NcmcTransResultListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ncmc_trans_result_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NcmcTransResultListItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_trans_id;
            TextView tvTransId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransId == null) {
                break missingId;
            }

            id = R.id.tv_cre_deb_amt;
            TextView tvCreDebAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvCreDebAmt == null) {
                break missingId;
            }

            return new NcmcTransResultListItemBinding(rootView, tvDate, tvTransId, tvCreDebAmt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
