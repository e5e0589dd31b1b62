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
 * View binding for R.layout.fragment_post_pay_status_detail: the views its screen reads, found by id.
 */
public final class FragmentPostPayStatusDetailBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvCheqNo;

    @NonNull
    public final TextView tvCheqDate;

    @NonNull
    public final TextView tvBenName;

    @NonNull
    public final TextView tvCheqAmt;

    @NonNull
    public final TextView tvPosPayStatus;

    private FragmentPostPayStatusDetailBinding(@NonNull View rootView, @NonNull TextView tvCheqNo, @NonNull TextView tvCheqDate, @NonNull TextView tvBenName, @NonNull TextView tvCheqAmt, @NonNull TextView tvPosPayStatus) {
        this.rootView = rootView;
        this.tvCheqNo = tvCheqNo;
        this.tvCheqDate = tvCheqDate;
        this.tvBenName = tvBenName;
        this.tvCheqAmt = tvCheqAmt;
        this.tvPosPayStatus = tvPosPayStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostPayStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostPayStatusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_pay_status_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostPayStatusDetailBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_cheq_no;
            TextView tvCheqNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCheqNo == null) {
                break missingId;
            }

            id = R.id.tv_cheq_date;
            TextView tvCheqDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheqDate == null) {
                break missingId;
            }

            id = R.id.tv_ben_name;
            TextView tvBenName = ViewBindings.findChildViewById(rootView, id);
            if (tvBenName == null) {
                break missingId;
            }

            id = R.id.tv_cheq_amt;
            TextView tvCheqAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvCheqAmt == null) {
                break missingId;
            }

            id = R.id.tv_pos_pay_status;
            TextView tvPosPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPosPayStatus == null) {
                break missingId;
            }

            return new FragmentPostPayStatusDetailBinding(rootView, tvCheqNo, tvCheqDate, tvBenName, tvCheqAmt, tvPosPayStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
