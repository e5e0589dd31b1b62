package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStatusEnquiryBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbarBinding;
    public FragmentStatusEnquiryBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        // The 1 reserves one observed field slot, which the included toolbar binding uses.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
    }
}
