/*
 * Abstract data binding for fragment_txn_history_details; inflate and bind use DataBindingUtil
 * with that layout id, and the subclass supplies both the toolbar's included binding and the
 * detailsLayout container through the constructor.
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
 * Data binding for R.layout.fragment_txn_history_details. The generated FragmentTxnHistoryDetailsBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentTxnHistoryDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * The LinearLayout in slot 1 of the concrete class's array, which also holds the toolbar
     * include.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    protected FragmentTxnHistoryDetailsBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding, LinearLayout detailsLayout) {
        // One observed local field is reserved, the toolbar binding's.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
        this.detailsLayout = detailsLayout;
    }

    @NonNull
    public static FragmentTxnHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTxnHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed unchanged to DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_txn_history_details, root, attachToRoot);
    }

    @NonNull
    public static FragmentTxnHistoryDetailsBinding bind(@NonNull View view) {
        return (FragmentTxnHistoryDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_txn_history_details);
    }
}
