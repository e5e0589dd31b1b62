package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTrackComplaintDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbarBinding;
    public FragmentTrackComplaintDetailsBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        // The 1 is the one observed slot, used by the included toolbar.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
    }
}
