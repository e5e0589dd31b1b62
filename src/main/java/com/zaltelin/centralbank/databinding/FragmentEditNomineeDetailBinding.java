package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_edit_nominee_detail: the views its screen reads, found by id.
 */
public final class FragmentEditNomineeDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnNomineeTitle;

    @NonNull
    public final EditText edtNomineeName;

    @NonNull
    public final Spinner spnRelWithAccHol;

    @NonNull
    public final EditText edtNomineeAdd;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final EditText edtGuardNameAdd;

    @NonNull
    public final Button btnSubmit;

    private FragmentEditNomineeDetailBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull Spinner spnNomineeTitle, @NonNull EditText edtNomineeName, @NonNull Spinner spnRelWithAccHol, @NonNull EditText edtNomineeAdd, @NonNull TextView tvNomineeDob, @NonNull EditText edtGuardNameAdd, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.spnNomineeTitle = spnNomineeTitle;
        this.edtNomineeName = edtNomineeName;
        this.spnRelWithAccHol = spnRelWithAccHol;
        this.edtNomineeAdd = edtNomineeAdd;
        this.tvNomineeDob = tvNomineeDob;
        this.edtGuardNameAdd = edtGuardNameAdd;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditNomineeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditNomineeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_nominee_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditNomineeDetailBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_nominee_title;
            Spinner spnNomineeTitle = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeTitle == null) {
                break missingId;
            }

            id = R.id.edt_nominee_name;
            EditText edtNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeName == null) {
                break missingId;
            }

            id = R.id.spn_rel_with_acc_hol;
            Spinner spnRelWithAccHol = ViewBindings.findChildViewById(rootView, id);
            if (spnRelWithAccHol == null) {
                break missingId;
            }

            id = R.id.edt_nominee_add;
            EditText edtNomineeAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAdd == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            id = R.id.edt_guard_name_add;
            EditText edtGuardNameAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardNameAdd == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            return new FragmentEditNomineeDetailBinding(rootView, rootLayout, spnNomineeTitle, edtNomineeName, spnRelWithAccHol, edtNomineeAdd, tvNomineeDob, edtGuardNameAdd, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
