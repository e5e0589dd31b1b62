/*
 * Declares the binding type for the cheque book selection layout. It exposes the submit button,
 * the terms checkbox, the transaction password field, the cheque book list, two text views and the
 * included toolbar's binding. inflate and bind hand
 * R.layout.fragment_cheque_book_selection_for_activation to DataBindingUtil, which returns an
 * instance with these fields set. The constructor only stores what it is given, so each field's
 * view is chosen by the caller's argument order.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_cheque_book_selection_for_activation. The generated FragmentChequeBookSelectionForActivationBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentChequeBookSelectionForActivationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final RecyclerView rvChequeBook;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView tvBranch;

    @NonNull
    public final TextView tvCustName;

    protected FragmentChequeBookSelectionForActivationBinding(Object _bindingComponent, View _root, Button btnSubmit, CheckBox cbAcceptTNC, EditText edtTransPass, RecyclerView rvChequeBook, ToolbarBinding toolbar, TextView tvBranch, TextView tvCustName) {
        // The 1 counts one observed local field, the toolbar, which the subclass handles as id 0.
        super(_bindingComponent, _root, 1);
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.edtTransPass = edtTransPass;
        this.rvChequeBook = rvChequeBook;
        this.toolbar = toolbar;
        this.tvBranch = tvBranch;
        this.tvCustName = tvCustName;
    }

    @NonNull
    public static FragmentChequeBookSelectionForActivationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false, so the caller must add the returned
        // root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChequeBookSelectionForActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root before returning.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cheque_book_selection_for_activation, root, attachToRoot);
    }

    @NonNull
    public static FragmentChequeBookSelectionForActivationBinding bind(@NonNull View view) {
        // Looks up or creates the binding for an existing view of this layout, using the default
        // DataBindingComponent.
        return (FragmentChequeBookSelectionForActivationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cheque_book_selection_for_activation);
    }
}
