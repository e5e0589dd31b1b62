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
 * View binding for R.layout.green_channel_deposit_adapter_view: the views its screen reads, found by id.
 */
public final class GreenChannelDepositAdapterViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvRefNo;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvStatus;

    private GreenChannelDepositAdapterViewBinding(@NonNull View rootView, @NonNull TextView tvRefNo, @NonNull TextView tvAmount, @NonNull TextView tvDateTime, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvRefNo = tvRefNo;
        this.tvAmount = tvAmount;
        this.tvDateTime = tvDateTime;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenChannelDepositAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreenChannelDepositAdapterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.green_channel_deposit_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenChannelDepositAdapterViewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_ref_no;
            TextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
            if (tvRefNo == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new GreenChannelDepositAdapterViewBinding(rootView, tvRefNo, tvAmount, tvDateTime, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
