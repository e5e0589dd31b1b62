/*
 * Declares the binding type for the cheque book activation layout. It exposes the submit button,
 * the account spinner and the included toolbar's binding. inflate and bind pass
 * R.layout.fragment_cheque_book_activation to DataBindingUtil, which returns the concrete binding
 * with these fields already assigned.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_cheque_book_activation. The generated FragmentChequeBookActivationBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentChequeBookActivationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Spinner spnAccNo;

    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentChequeBookActivationBinding(Object _bindingComponent, View _root, Button btnSubmit, Spinner spnAccNo, ToolbarBinding toolbar) {
        // The 1 means a single observed local field, the toolbar, handled as local field 0 by the
        // subclass.
        super(_bindingComponent, _root, 1);
        this.btnSubmit = btnSubmit;
        this.spnAccNo = spnAccNo;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentChequeBookActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root view has no parent layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChequeBookActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the root is added to that parent immediately.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cheque_book_activation, root, attachToRoot);
    }

    @NonNull
    public static FragmentChequeBookActivationBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default DataBindingComponent.
        return (FragmentChequeBookActivationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cheque_book_activation);
    }
}
