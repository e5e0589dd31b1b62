package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_view_apy_details: the views its screen reads, found by id.
 */
public final class FragmentViewApyDetailsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Spinner spnDebitAcc;

    @NonNull
    public final TextView tvAccAvailBal;

    @NonNull
    public final TextView tvApplicantCustname;

    @NonNull
    public final TextView tvApyJoinAge;

    @NonNull
    public final TextView tvContriAmount;

    @NonNull
    public final TextView tvPRANNo;

    @NonNull
    public final TextView tvPenAmt;

    @NonNull
    public final TextView tvSavAcc;

    private FragmentViewApyDetailsBinding(@NonNull View rootView, @NonNull Button btnBack, @NonNull Spinner spnDebitAcc, @NonNull TextView tvAccAvailBal, @NonNull TextView tvApplicantCustname, @NonNull TextView tvApyJoinAge, @NonNull TextView tvContriAmount, @NonNull TextView tvPRANNo, @NonNull TextView tvPenAmt, @NonNull TextView tvSavAcc) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.spnDebitAcc = spnDebitAcc;
        this.tvAccAvailBal = tvAccAvailBal;
        this.tvApplicantCustname = tvApplicantCustname;
        this.tvApyJoinAge = tvApyJoinAge;
        this.tvContriAmount = tvContriAmount;
        this.tvPRANNo = tvPRANNo;
        this.tvPenAmt = tvPenAmt;
        this.tvSavAcc = tvSavAcc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewApyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewApyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_apy_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewApyDetailsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_back;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.spn_debit_acc;
            Spinner spnDebitAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnDebitAcc == null) {
                break missingId;
            }

            id = R.id.tv_acc_avail_bal;
            TextView tvAccAvailBal = ViewBindings.findChildViewById(rootView, id);
            if (tvAccAvailBal == null) {
                break missingId;
            }

            id = R.id.tv_applicant_custname;
            TextView tvApplicantCustname = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicantCustname == null) {
                break missingId;
            }

            id = R.id.tv_apy_join_age;
            TextView tvApyJoinAge = ViewBindings.findChildViewById(rootView, id);
            if (tvApyJoinAge == null) {
                break missingId;
            }

            id = R.id.tv_contri_amount;
            TextView tvContriAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvContriAmount == null) {
                break missingId;
            }

            id = R.id.tv_pranno;
            TextView tvPRANNo = ViewBindings.findChildViewById(rootView, id);
            if (tvPRANNo == null) {
                break missingId;
            }

            id = R.id.tv_pen_amt;
            TextView tvPenAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvPenAmt == null) {
                break missingId;
            }

            id = R.id.tv_sav_acc;
            TextView tvSavAcc = ViewBindings.findChildViewById(rootView, id);
            if (tvSavAcc == null) {
                break missingId;
            }

            return new FragmentViewApyDetailsBinding(rootView, btnBack, spnDebitAcc, tvAccAvailBal, tvApplicantCustname, tvApyJoinAge, tvContriAmount, tvPRANNo, tvPenAmt, tvSavAcc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
