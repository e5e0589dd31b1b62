/*
 * Abstract data binding for fragment_stop_revoke_cheque; inflate and bind both hand that layout id
 * to DataBindingUtil, which builds the concrete binding, and the one public field is the included
 * toolbar's binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_stop_revoke_cheque. The generated FragmentStopRevokeChequeBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentStopRevokeChequeBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;

    protected FragmentStopRevokeChequeBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        // One observed local field is reserved; the concrete class registers the toolbar as field
        // 0.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentStopRevokeChequeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStopRevokeChequeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stop_revoke_cheque, root, attachToRoot);
    }

    @NonNull
    public static FragmentStopRevokeChequeBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil holds as its default.
        return (FragmentStopRevokeChequeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_stop_revoke_cheque);
    }
}
