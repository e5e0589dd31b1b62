/*
 * Holds four members of the fragment_i_m_p_s_enquiry layout: a proceed button, two EditTexts and
 * the included toolbar's binding. FragmentIMPSEnquiryBindingImpl sets them once. The static
 * inflate and bind methods go through DataBindingUtil with that layout id to make a binding.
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
 * Data binding for R.layout.fragment_i_m_p_s_enquiry. The generated FragmentIMPSEnquiryBindingImpl hands the views it maps in the
 * order of this constructor (root first, component last).
 */
public abstract class FragmentIMPSEnquiryBinding extends ViewDataBinding {
    @NonNull
    public final Button proceedButton;

    @NonNull
    public final EditText impsNoET;

    @NonNull
    public final EditText tpinET;

    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentIMPSEnquiryBinding(View _root, Button proceedButton, EditText impsNoET, EditText tpinET, ToolbarBinding toolbar, Object _bindingComponent) {
        // The arguments are reordered for ViewDataBinding, which takes the component first. 1 is
        // the number of local field ids, and id 0 is the toolbar.
        super(_bindingComponent, _root, 1);
        this.proceedButton = proceedButton;
        this.impsNoET = impsNoET;
        this.tpinET = tpinET;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentIMPSEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIMPSEnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_i_m_p_s_enquiry, root, attachToRoot);
    }

    @NonNull
    public static FragmentIMPSEnquiryBinding bind(@NonNull View view) {
        // The layout id selects this binding class, so the cast holds.
        return (FragmentIMPSEnquiryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_i_m_p_s_enquiry);
    }
}
