/*
 * Base type for the fragment_status_enquiry data binding: both inflate overloads and bind go
 * through DataBindingUtil with that layout id, and the concrete class fills toolbarBinding with
 * the included toolbar's own binding.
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
 * Data binding for R.layout.fragment_status_enquiry. The generated FragmentStatusEnquiryBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentStatusEnquiryBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;

    protected FragmentStatusEnquiryBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        // The 1 is the count of observed local fields; the subclass uses index 0 for the toolbar.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentStatusEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatusEnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_status_enquiry, root, attachToRoot);
    }

    @NonNull
    public static FragmentStatusEnquiryBinding bind(@NonNull View view) {
        return (FragmentStatusEnquiryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_status_enquiry);
    }
}
