package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_doantion_add_address_details: the views its screen reads, found by id.
 */
public final class FragmentDoantionAddAddressDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtAddLine1;

    @NonNull
    public final EditText edtAddLine2;

    @NonNull
    public final EditText edtCity;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtMobNo;

    @NonNull
    public final EditText edtPincode;

    @NonNull
    public final EditText edtState;

    private FragmentDoantionAddAddressDetailsBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull EditText edtAddLine1, @NonNull EditText edtAddLine2, @NonNull EditText edtCity, @NonNull EditText edtEmail, @NonNull EditText edtMobNo, @NonNull EditText edtPincode, @NonNull EditText edtState) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAddLine1 = edtAddLine1;
        this.edtAddLine2 = edtAddLine2;
        this.edtCity = edtCity;
        this.edtEmail = edtEmail;
        this.edtMobNo = edtMobNo;
        this.edtPincode = edtPincode;
        this.edtState = edtState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoantionAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoantionAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doantion_add_address_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoantionAddAddressDetailsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_add_line1;
            EditText edtAddLine1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddLine1 == null) {
                break missingId;
            }

            id = R.id.edt_add_line2;
            EditText edtAddLine2 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddLine2 == null) {
                break missingId;
            }

            id = R.id.edt_city;
            EditText edtCity = ViewBindings.findChildViewById(rootView, id);
            if (edtCity == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_mob_no;
            EditText edtMobNo = ViewBindings.findChildViewById(rootView, id);
            if (edtMobNo == null) {
                break missingId;
            }

            id = R.id.edt_pincode;
            EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
            if (edtPincode == null) {
                break missingId;
            }

            id = R.id.edt_state;
            EditText edtState = ViewBindings.findChildViewById(rootView, id);
            if (edtState == null) {
                break missingId;
            }

            return new FragmentDoantionAddAddressDetailsBinding(rootView, btnSubmit, edtAddLine1, edtAddLine2, edtCity, edtEmail, edtMobNo, edtPincode, edtState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
