package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStopRevokeChequeBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbarBinding;
    public FragmentStopRevokeChequeBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        // The 1 reserves the single observed slot, which the included toolbar takes.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
    }
}
