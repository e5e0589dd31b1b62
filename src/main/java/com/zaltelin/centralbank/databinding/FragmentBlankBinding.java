package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBlankBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public FragmentBlankBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar) {
        // The 1 is the count of observed local fields, with the toolbar as field 0.
        super(_bindingComponent, _root, 1);

        this.toolbar = toolbar;
    }
}
