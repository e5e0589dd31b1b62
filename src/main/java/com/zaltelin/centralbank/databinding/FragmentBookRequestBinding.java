package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBookRequestBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;

    public FragmentBookRequestBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar) {
        // Passing 1 reserves one observed local field, the toolbar, which the subclass handles as
        // id 0.
        super(_bindingComponent, _root, 1);

        this.toolbar = toolbar;
    }
}
