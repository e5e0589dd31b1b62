package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.nu_branch_atm_adapter_item: the views its screen reads, found by id.
 */
public final class NuBranchAtmAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvIcondistance;

    @NonNull
    public final ImageView imgIcon1;

    @NonNull
    public final Button btnViewDirection;

    private NuBranchAtmAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvAddress, @NonNull TextView tvIcondistance, @NonNull ImageView imgIcon1, @NonNull Button btnViewDirection) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvAddress = tvAddress;
        this.tvIcondistance = tvIcondistance;
        this.imgIcon1 = imgIcon1;
        this.btnViewDirection = btnViewDirection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NuBranchAtmAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NuBranchAtmAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nu_branch_atm_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NuBranchAtmAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_icondistance;
            TextView tvIcondistance = ViewBindings.findChildViewById(rootView, id);
            if (tvIcondistance == null) {
                break missingId;
            }

            id = R.id.img_icon1;
            ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon1 == null) {
                break missingId;
            }

            id = R.id.btn_view_direction;
            Button btnViewDirection = ViewBindings.findChildViewById(rootView, id);
            if (btnViewDirection == null) {
                break missingId;
            }

            return new NuBranchAtmAdapterItemBinding(rootView, tvTitle, tvAddress, tvIcondistance, imgIcon1, btnViewDirection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
