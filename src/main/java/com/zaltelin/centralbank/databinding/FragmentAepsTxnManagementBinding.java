/*
 * Declares the input views and toolbar binding that the AEPS transaction management screen reads;
 * the generated Impl passes them in from fixed slots of its bindings array. The static factories
 * route through DataBindingUtil, which creates the subclass registered for the layout id.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_aeps_txn_management. The generated FragmentAepsTxnManagementBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentAepsTxnManagementBinding extends ViewDataBinding {
    /**
     * Taken from the btn_proceed slot, index 13; the btn_delete_details button has no field here.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText transPasswordEdit;

    /**
     * aepsControlSpinner is the spnAEPSTxnControl view at index 7, and creditAccountSpinner is the
     * spnCreditAcc view at index 5.
     */
    @NonNull
    public final Spinner aepsControlSpinner;

    @NonNull
    public final Spinner creditAccountSpinner;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final LinearLayout contentLayout;

    protected FragmentAepsTxnManagementBinding(Object _bindingComponent, View _root, Button submitButton, EditText transPasswordEdit, Spinner aepsControlSpinner, Spinner creditAccountSpinner, ToolbarBinding toolbarBinding, LinearLayout contentLayout) {
        // One observed slot, which the Impl uses for the toolbar binding as local field 0.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.transPasswordEdit = transPasswordEdit;
        this.aepsControlSpinner = aepsControlSpinner;
        this.creditAccountSpinner = creditAccountSpinner;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentAepsTxnManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAepsTxnManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_aeps_txn_management, root, attachToRoot);
    }

    @NonNull
    public static FragmentAepsTxnManagementBinding bind(@NonNull View view) {
        // Needs a view inflated from this layout; the app's default binding component is used.
        return (FragmentAepsTxnManagementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_aeps_txn_management);
    }
}
