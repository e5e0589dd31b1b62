package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_contact_us_detail: the views its screen reads, found by id.
 */
public final class FragmentContactUsDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvContactNo1;

    @NonNull
    public final TextView tvContactNo2;

    @NonNull
    public final Button btnViewOnMap;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvOfficeAddress;

    @NonNull
    public final TextView tvPincode;

    private FragmentContactUsDetailBinding(@NonNull View rootView, @NonNull TextView tvContactNo1, @NonNull TextView tvContactNo2, @NonNull Button btnViewOnMap, @NonNull TextView tvEmail, @NonNull TextView tvOfficeAddress, @NonNull TextView tvPincode) {
        this.rootView = rootView;
        this.tvContactNo1 = tvContactNo1;
        this.tvContactNo2 = tvContactNo2;
        this.btnViewOnMap = btnViewOnMap;
        this.tvEmail = tvEmail;
        this.tvOfficeAddress = tvOfficeAddress;
        this.tvPincode = tvPincode;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactUsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactUsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contact_us_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactUsDetailBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_contact_no1;
            TextView tvContactNo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNo1 == null) {
                break missingId;
            }

            id = R.id.tv_contact_no2;
            TextView tvContactNo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNo2 == null) {
                break missingId;
            }

            id = R.id.btn_view_on_map;
            Button btnViewOnMap = ViewBindings.findChildViewById(rootView, id);
            if (btnViewOnMap == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_office_address;
            TextView tvOfficeAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficeAddress == null) {
                break missingId;
            }

            id = R.id.tv_pincode;
            TextView tvPincode = ViewBindings.findChildViewById(rootView, id);
            if (tvPincode == null) {
                break missingId;
            }

            return new FragmentContactUsDetailBinding(rootView, tvContactNo1, tvContactNo2, btnViewOnMap, tvEmail, tvOfficeAddress, tvPincode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
