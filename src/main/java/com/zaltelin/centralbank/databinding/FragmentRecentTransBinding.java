package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecentTransBinding extends ViewDataBinding {
  public FragmentRecentTransBinding(Object _bindingComponent, View _root) {
    // Zero observed local fields: nothing here is tracked for changes.
    super(_bindingComponent, _root, 0);
  }
}
