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
    public final ConstraintLayout applyProducts;

    @NonNull
    public final ConstraintLayout conCheckActivation;

    @NonNull
    public final ConstraintLayout conCheckStatus;

    @NonNull
    public final ConstraintLayout conReqStopPayment;

    @NonNull
    public final ConstraintLayout conRevokestopPayment;

    @NonNull
    public final ConstraintLayout connewCheck;

    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentChequeBookServiceBinding(Object _bindingComponent, View _root, ConstraintLayout applyProducts, ConstraintLayout conCheckActivation, ConstraintLayout conCheckStatus, ConstraintLayout conReqStopPayment, ConstraintLayout conRevokestopPayment, ConstraintLayout connewCheck, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.applyProducts = applyProducts;
        this.conCheckActivation = conCheckActivation;
        this.conCheckStatus = conCheckStatus;
        this.conReqStopPayment = conReqStopPayment;
        this.conRevokestopPayment = conRevokestopPayment;
        this.connewCheck = connewCheck;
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
