package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_ncmc_transaction_statement: the views its screen reads, found by id.
 */
public final class FragmentNcmcTransactionStatementBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final RecyclerView rvNcmcTrans;

    @NonNull
    public final TextView tvEndDatePicker;

    @NonNull
    public final TextView tvStartDatePicker;

    @NonNull
    public final TextView tvTransResultTitle;

    private FragmentNcmcTransactionStatementBinding(@NonNull View rootView, @NonNull Button btnOk, @NonNull Button btnProceed, @NonNull TextView endDateText, @NonNull RecyclerView rvNcmcTrans, @NonNull TextView tvEndDatePicker, @NonNull TextView tvStartDatePicker, @NonNull TextView tvTransResultTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnProceed = btnProceed;
        this.endDateText = endDateText;
        this.rvNcmcTrans = rvNcmcTrans;
        this.tvEndDatePicker = tvEndDatePicker;
        this.tvStartDatePicker = tvStartDatePicker;
        this.tvTransResultTitle = tvTransResultTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNcmcTransactionStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNcmcTransactionStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ncmc_transaction_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNcmcTransactionStatementBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.end_date_text;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.rv_ncmc_trans;
            RecyclerView rvNcmcTrans = ViewBindings.findChildViewById(rootView, id);
            if (rvNcmcTrans == null) {
                break missingId;
            }

            id = R.id.tv_end_date_picker;
            TextView tvEndDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDatePicker == null) {
                break missingId;
            }

            id = R.id.tv_start_date_picker;
            TextView tvStartDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDatePicker == null) {
                break missingId;
            }

            id = R.id.tv_trans_result_title;
            TextView tvTransResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTransResultTitle == null) {
                break missingId;
            }

            return new FragmentNcmcTransactionStatementBinding(rootView, btnOk, btnProceed, endDateText, rvNcmcTrans, tvEndDatePicker, tvStartDatePicker, tvTransResultTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
