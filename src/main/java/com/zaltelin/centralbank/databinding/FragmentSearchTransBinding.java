package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchTransBinding extends ViewDataBinding {

    /**
     * The final 0 tells the base class that this layout observes no fields, so there is nothing to
     * register.
     */
    public FragmentSearchTransBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
