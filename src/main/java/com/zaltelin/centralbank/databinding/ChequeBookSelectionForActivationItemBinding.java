package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.cheque_book_selection_for_activation_item: the views its screen reads, found by id.
 */
public final class ChequeBookSelectionForActivationItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvAccType;

    @NonNull
    public final CheckBox cbSelectCheqBook;

    @NonNull
    public final TextView tvChequeBookOrdDate;

    @NonNull
    public final TextView tvChequeBookStartNo;

    @NonNull
    public final TextView tvNoCheqLeav;

    private ChequeBookSelectionForActivationItemBinding(@NonNull View rootView, @NonNull TextView tvAccType, @NonNull CheckBox cbSelectCheqBook, @NonNull TextView tvChequeBookOrdDate, @NonNull TextView tvChequeBookStartNo, @NonNull TextView tvNoCheqLeav) {
        this.rootView = rootView;
        this.tvAccType = tvAccType;
        this.cbSelectCheqBook = cbSelectCheqBook;
        this.tvChequeBookOrdDate = tvChequeBookOrdDate;
        this.tvChequeBookStartNo = tvChequeBookStartNo;
        this.tvNoCheqLeav = tvNoCheqLeav;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChequeBookSelectionForActivationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChequeBookSelectionForActivationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cheque_book_selection_for_activation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChequeBookSelectionForActivationItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_acc_type;
            TextView tvAccType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccType == null) {
                break missingId;
            }

            id = R.id.cb_select_cheq_book;
            CheckBox cbSelectCheqBook = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectCheqBook == null) {
                break missingId;
            }

            id = R.id.tv_cheque_book_ord_date;
            TextView tvChequeBookOrdDate = ViewBindings.findChildViewById(rootView, id);
            if (tvChequeBookOrdDate == null) {
                break missingId;
            }

            id = R.id.tv_cheque_book_start_no;
            TextView tvChequeBookStartNo = ViewBindings.findChildViewById(rootView, id);
            if (tvChequeBookStartNo == null) {
                break missingId;
            }

            id = R.id.tv_no_cheq_leav;
            TextView tvNoCheqLeav = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCheqLeav == null) {
                break missingId;
            }

            return new ChequeBookSelectionForActivationItemBinding(rootView, tvAccType, cbSelectCheqBook, tvChequeBookOrdDate, tvChequeBookStartNo, tvNoCheqLeav);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
