package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_branch_a_t_m_details: the views its screen reads, found by id.
 */
public final class FragmentBranchATMDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final Button btnViewNoMap;

    @NonNull
    public final ConstraintLayout clBranchdetails;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvContactno;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvIfscCode;

    @NonNull
    public final TextView tvPincode;

    private FragmentBranchATMDetailsBinding(@NonNull View rootView, @NonNull TextView tvAddress, @NonNull Button btnViewNoMap, @NonNull ConstraintLayout clBranchdetails, @NonNull TextView tvAddressTitle, @NonNull TextView tvContactno, @NonNull TextView tvEmail, @NonNull TextView tvIfscCode, @NonNull TextView tvPincode) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.btnViewNoMap = btnViewNoMap;
        this.clBranchdetails = clBranchdetails;
        this.tvAddressTitle = tvAddressTitle;
        this.tvContactno = tvContactno;
        this.tvEmail = tvEmail;
        this.tvIfscCode = tvIfscCode;
        this.tvPincode = tvPincode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBranchATMDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBranchATMDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_branch_a_t_m_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBranchATMDetailsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.btn_view_no_map;
            Button btnViewNoMap = ViewBindings.findChildViewById(rootView, id);
            if (btnViewNoMap == null) {
                break missingId;
            }

            id = R.id.cl_branchdetails;
            ConstraintLayout clBranchdetails = ViewBindings.findChildViewById(rootView, id);
            if (clBranchdetails == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_contactno;
            TextView tvContactno = ViewBindings.findChildViewById(rootView, id);
            if (tvContactno == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_ifsc_code;
            TextView tvIfscCode = ViewBindings.findChildViewById(rootView, id);
            if (tvIfscCode == null) {
                break missingId;
            }

            id = R.id.tv_pincode;
            TextView tvPincode = ViewBindings.findChildViewById(rootView, id);
            if (tvPincode == null) {
                break missingId;
            }

            return new FragmentBranchATMDetailsBinding(rootView, tvAddress, btnViewNoMap, clBranchdetails, tvAddressTitle, tvContactno, tvEmail, tvIfscCode, tvPincode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
