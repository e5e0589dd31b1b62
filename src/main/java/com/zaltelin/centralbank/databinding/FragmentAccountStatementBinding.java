/*
 * Declares the two fields the account statement screen gets from its generated Impl: the included
 * toolbar's binding and the LinearLayout that hosts it. The static factories go through
 * DataBindingUtil, so the subclass registered for the layout is created.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_account_statement. The generated FragmentAccountStatementBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentAccountStatementBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * The view at bindings index 1, which holds the toolbar include.
     */
    @NonNull
    public final LinearLayout contentLayout;

    protected FragmentAccountStatementBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding, LinearLayout contentLayout) {
        // One observed slot, which the Impl uses for the toolbar binding as local field 0.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_statement, root, attachToRoot);
    }

    @NonNull
    public static FragmentAccountStatementBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout, using the app's default binding
        // component.
        return (FragmentAccountStatementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_account_statement);
    }
}
