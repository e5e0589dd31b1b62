package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_cheque_book_service. The generated FragmentChequeBookServiceBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentChequeBookServiceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cvPositivePay;

    @NonNull
    public final ConstraintLayout cvActivateChequeBook;

    @NonNull
    public final ConstraintLayout cvChequeStatus;

    @NonNull
    public final ConstraintLayout cvStopCheque;

    @NonNull
    public final ConstraintLayout conRevokestopPayment;

    @NonNull
    public final ConstraintLayout cvChequeBookRequest;

    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentChequeBookServiceBinding(Object _bindingComponent, View _root, ConstraintLayout cvPositivePay, ConstraintLayout cvActivateChequeBook, ConstraintLayout cvChequeStatus, ConstraintLayout cvStopCheque, ConstraintLayout conRevokestopPayment, ConstraintLayout cvChequeBookRequest, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.cvPositivePay = cvPositivePay;
        this.cvActivateChequeBook = cvActivateChequeBook;
        this.cvChequeStatus = cvChequeStatus;
        this.cvStopCheque = cvStopCheque;
        this.conRevokestopPayment = conRevokestopPayment;
        this.cvChequeBookRequest = cvChequeBookRequest;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentChequeBookServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChequeBookServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cheque_book_service, root, attachToRoot);
    }

    @NonNull
    public static FragmentChequeBookServiceBinding bind(@NonNull View view) {
        return (FragmentChequeBookServiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cheque_book_service);
    }
}
