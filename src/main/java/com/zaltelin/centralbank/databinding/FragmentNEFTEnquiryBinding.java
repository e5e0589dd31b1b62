/*
 * Declares the typed views of the fragment_n_e_f_t_enquiry layout: the utrNoET and tpinET inputs,
 * the proceed button and the nested toolbar binding. It also provides static helpers that inflate
 * or bind the layout through DataBindingUtil.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_n_e_f_t_enquiry. The generated FragmentNEFTEnquiryBindingImpl hands the views it maps in the
 * order of this constructor (root first, component last).
 */
public abstract class FragmentNEFTEnquiryBinding extends ViewDataBinding {
    @NonNull
    public final Button proceedButton;

    @NonNull
    public final EditText tpinET;

    @NonNull
    public final EditText utrNoET;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    protected FragmentNEFTEnquiryBinding(View _root, Button proceedButton, EditText tpinET, EditText utrNoET, ToolbarBinding toolbarBinding, Object _bindingComponent) {
        // One local field slot is reserved, and the subclass watches the toolbar binding through
        // it.
        super(_bindingComponent, _root, 1);
        this.proceedButton = proceedButton;
        this.tpinET = tpinET;
        this.utrNoET = utrNoET;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentNEFTEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNEFTEnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false lets the parent supply layout params without the
        // view being added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_n_e_f_t_enquiry, root, attachToRoot);
    }

    @NonNull
    public static FragmentNEFTEnquiryBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from fragment_n_e_f_t_enquiry.
        return (FragmentNEFTEnquiryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_n_e_f_t_enquiry);
    }
}
