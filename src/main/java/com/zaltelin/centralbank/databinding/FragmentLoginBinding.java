package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public FragmentLoginBinding(Object _bindingComponent, View _root) {
    // Passing 0 local fields means this binding observes nothing.
    super(_bindingComponent, _root, 0);
  }
}
