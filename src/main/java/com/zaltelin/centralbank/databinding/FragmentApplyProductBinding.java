package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_apply_product: the views its screen reads, found by id.
 */
public final class FragmentApplyProductBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText edtCustname;

    @NonNull
    public final EditText edtMob;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final TextView tvDob;

    @NonNull
    public final CheckBox cbPpf;

    @NonNull
    public final CheckBox cbNps;

    @NonNull
    public final CheckBox cbLocker;

    @NonNull
    public final CheckBox cbInsurance;

    @NonNull
    public final CheckBox cbMutualfund;

    @NonNull
    public final CheckBox cbDematAcc;

    @NonNull
    public final CheckBox cbAccForCreditExplore;

    @NonNull
    public final TextView tvSelectBranch;

    @NonNull
    public final EditText edtBranch;

    @NonNull
    public final Button btnSubmit;

    private FragmentApplyProductBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull EditText edtCustname, @NonNull EditText edtMob, @NonNull EditText edtEmail, @NonNull TextView tvDob, @NonNull CheckBox cbPpf, @NonNull CheckBox cbNps, @NonNull CheckBox cbLocker, @NonNull CheckBox cbInsurance, @NonNull CheckBox cbMutualfund, @NonNull CheckBox cbDematAcc, @NonNull CheckBox cbAccForCreditExplore, @NonNull TextView tvSelectBranch, @NonNull EditText edtBranch, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.edtCustname = edtCustname;
        this.edtMob = edtMob;
        this.edtEmail = edtEmail;
        this.tvDob = tvDob;
        this.cbPpf = cbPpf;
        this.cbNps = cbNps;
        this.cbLocker = cbLocker;
        this.cbInsurance = cbInsurance;
        this.cbMutualfund = cbMutualfund;
        this.cbDematAcc = cbDematAcc;
        this.cbAccForCreditExplore = cbAccForCreditExplore;
        this.tvSelectBranch = tvSelectBranch;
        this.edtBranch = edtBranch;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplyProductBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.edt_custname;
            EditText edtCustname = ViewBindings.findChildViewById(rootView, id);
            if (edtCustname == null) {
                break missingId;
            }

            id = R.id.edt_mob;
            EditText edtMob = ViewBindings.findChildViewById(rootView, id);
            if (edtMob == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.tv_dob;
            TextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
                break missingId;
            }

            id = R.id.cb_ppf;
            CheckBox cbPpf = ViewBindings.findChildViewById(rootView, id);
            if (cbPpf == null) {
                break missingId;
            }

            id = R.id.cb_nps;
            CheckBox cbNps = ViewBindings.findChildViewById(rootView, id);
            if (cbNps == null) {
                break missingId;
            }

            id = R.id.cb_locker;
            CheckBox cbLocker = ViewBindings.findChildViewById(rootView, id);
            if (cbLocker == null) {
                break missingId;
            }

            id = R.id.cb_insurance;
            CheckBox cbInsurance = ViewBindings.findChildViewById(rootView, id);
            if (cbInsurance == null) {
                break missingId;
            }

            id = R.id.cb_mutualfund;
            CheckBox cbMutualfund = ViewBindings.findChildViewById(rootView, id);
            if (cbMutualfund == null) {
                break missingId;
            }

            id = R.id.cb_demat_acc;
            CheckBox cbDematAcc = ViewBindings.findChildViewById(rootView, id);
            if (cbDematAcc == null) {
                break missingId;
            }

            id = R.id.cb_acc_for_credit_explore;
            CheckBox cbAccForCreditExplore = ViewBindings.findChildViewById(rootView, id);
            if (cbAccForCreditExplore == null) {
                break missingId;
            }

            id = R.id.tv_select_branch;
            TextView tvSelectBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectBranch == null) {
                break missingId;
            }

            id = R.id.edt_branch;
            EditText edtBranch = ViewBindings.findChildViewById(rootView, id);
            if (edtBranch == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            return new FragmentApplyProductBinding(rootView, rootLayout, edtCustname, edtMob, edtEmail, tvDob, cbPpf, cbNps, cbLocker, cbInsurance, cbMutualfund, cbDematAcc, cbAccForCreditExplore, tvSelectBranch, edtBranch, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
