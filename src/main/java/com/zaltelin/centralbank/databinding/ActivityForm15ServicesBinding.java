package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityForm15ServicesBinding extends ViewDataBinding {

    public ActivityForm15ServicesBinding(Object _bindingComponent, View _root) {
        // Zero observed local fields, so no child binding is tracked for changes.
        super(_bindingComponent, _root, 0);
    }
}
