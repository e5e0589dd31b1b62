/*
 * Declares the typed fields and factory methods for the fragment_pos_pay_status layout binding; a
 * subclass supplies the views, and the factories go through DataBindingUtil, which creates the
 * binding registered for that layout.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_pos_pay_status. The generated FragmentPosPayStatusBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentPosPayStatusBinding extends ViewDataBinding {
    @NonNull
    public final Button statusButton;

    @NonNull
    public final EditText etChequeNumber;

    @NonNull
    public final Spinner accountSpinner;

    /**
     * Holds the included toolbar's own binding, not a View; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentPosPayStatusBinding(Object _bindingComponent, View _root, Button statusButton, EditText etChequeNumber, Spinner accountSpinner, ToolbarBinding toolbar) {
        // The 1 gives ViewDataBinding room for one observed local field, which the subclass uses
        // as field 0 for the included toolbar.
        super(_bindingComponent, _root, 1);
        this.statusButton = statusButton;
        this.etChequeNumber = etChequeNumber;
        this.accountSpinner = accountSpinner;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentPosPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root means the layout is inflated with no parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPosPayStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is also added to root; either way, the result
        // is this layout's binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pos_pay_status, root, attachToRoot);
    }

    @NonNull
    public static FragmentPosPayStatusBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast expects that view to come from
        // fragment_pos_pay_status.
        return (FragmentPosPayStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pos_pay_status);
    }
}
