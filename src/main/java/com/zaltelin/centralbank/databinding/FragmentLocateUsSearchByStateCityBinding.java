package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_locate_us_search_by_state_city: the views its screen reads, found by id.
 */
public final class FragmentLocateUsSearchByStateCityBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText pincodeEdit;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final EditText edtPincode;

    @NonNull
    public final Spinner spnCenter;

    @NonNull
    public final Spinner spnDistrict;

    @NonNull
    public final Spinner spnState;

    private FragmentLocateUsSearchByStateCityBinding(@NonNull View rootView, @NonNull EditText pincodeEdit, @NonNull Button btnSearch, @NonNull EditText edtPincode, @NonNull Spinner spnCenter, @NonNull Spinner spnDistrict, @NonNull Spinner spnState) {
        this.rootView = rootView;
        this.pincodeEdit = pincodeEdit;
        this.btnSearch = btnSearch;
        this.edtPincode = edtPincode;
        this.spnCenter = spnCenter;
        this.spnDistrict = spnDistrict;
        this.spnState = spnState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocateUsSearchByStateCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocateUsSearchByStateCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_locate_us_search_by_state_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocateUsSearchByStateCityBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.pincode_edit;
            EditText pincodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (pincodeEdit == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.edt_pincode;
            EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
            if (edtPincode == null) {
                break missingId;
            }

            id = R.id.spn_center;
            Spinner spnCenter = ViewBindings.findChildViewById(rootView, id);
            if (spnCenter == null) {
                break missingId;
            }

            id = R.id.spn_district;
            Spinner spnDistrict = ViewBindings.findChildViewById(rootView, id);
            if (spnDistrict == null) {
                break missingId;
            }

            id = R.id.spn_state;
            Spinner spnState = ViewBindings.findChildViewById(rootView, id);
            if (spnState == null) {
                break missingId;
            }

            return new FragmentLocateUsSearchByStateCityBinding(rootView, pincodeEdit, btnSearch, edtPincode, spnCenter, spnDistrict, spnState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
