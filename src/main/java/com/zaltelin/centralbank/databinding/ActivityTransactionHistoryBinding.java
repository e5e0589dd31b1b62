/*
 * Declares the typed fields of the transaction history layout, which the generated Impl subclass
 * fills from its bindings array; the static factories go through DataBindingUtil, which creates
 * that subclass for the layout id.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.activity_transaction_history. The generated ActivityTransactionHistoryBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Binding of the toolbar layout included in this one, so the toolbar's views are reached
     * through it rather than directly.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    protected ActivityTransactionHistoryBinding(Object _bindingComponent, View _root, TabLayout tabLayout, ToolbarBinding toolbarBinding) {
        // The 1 reserves one observed slot, which the Impl's onFieldChange treats as the toolbar
        // binding, local field 0.
        super(_bindingComponent, _root, 1);
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_transaction_history, root, attachToRoot);
    }

    /**
     * Needs a view inflated from this layout; the app's default binding component is used.
     */
    @NonNull
    public static ActivityTransactionHistoryBinding bind(@NonNull View view) {
        return (ActivityTransactionHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_transaction_history);
    }
}
