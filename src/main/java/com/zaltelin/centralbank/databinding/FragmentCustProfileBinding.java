/*
 * Abstract data binding for the customer-profile layout. It holds only the included toolbar, and
 * both inflate forms and bind go through DataBindingUtil with this layout id.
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
 * Data binding for R.layout.fragment_cust_profile. The generated FragmentCustProfileBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentCustProfileBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentCustProfileBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar) {
        // The 1 reserves one observed local field, which FragmentCustProfileBindingImpl uses for
        // the toolbar as field 0.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentCustProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cust_profile, root, attachToRoot);
    }

    @NonNull
    public static FragmentCustProfileBinding bind(@NonNull View view) {
        return (FragmentCustProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cust_profile);
    }
}
