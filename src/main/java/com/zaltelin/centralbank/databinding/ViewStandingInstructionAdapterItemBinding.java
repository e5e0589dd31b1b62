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
 * View binding for R.layout.view_standing_instruction_adapter_item: the views its screen reads, found by id.
 */
public final class ViewStandingInstructionAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvNoOfTransfers;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final TextView tvCustName;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final TextView tvAccDetails;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvStartDate;

    private ViewStandingInstructionAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvNoOfTransfers, @NonNull ImageView imgDelete, @NonNull TextView tvCustName, @NonNull TextView tvAmount, @NonNull ImageView imgEdit, @NonNull TextView tvAccDetails, @NonNull TextView tvEndDate, @NonNull TextView tvFrequency, @NonNull TextView tvStartDate) {
        this.rootView = rootView;
        this.tvNoOfTransfers = tvNoOfTransfers;
        this.imgDelete = imgDelete;
        this.tvCustName = tvCustName;
        this.tvAmount = tvAmount;
        this.imgEdit = imgEdit;
        this.tvAccDetails = tvAccDetails;
        this.tvEndDate = tvEndDate;
        this.tvFrequency = tvFrequency;
        this.tvStartDate = tvStartDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStandingInstructionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStandingInstructionAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_standing_instruction_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStandingInstructionAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_no_of_transfers;
            TextView tvNoOfTransfers = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfTransfers == null) {
                break missingId;
            }

            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.tv_cust_name;
            TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustName == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.img_edit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.tv_acc_details;
            TextView tvAccDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAccDetails == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_frequency;
            TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            return new ViewStandingInstructionAdapterItemBinding(rootView, tvNoOfTransfers, imgDelete, tvCustName, tvAmount, imgEdit, tvAccDetails, tvEndDate, tvFrequency, tvStartDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
