/*
 * Abstract data-binding base for the toolbar layout. It holds the root Toolbar, and bind builds a
 * binding for an already inflated view.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltelin.CentralBank.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    // 0 is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    // Goes through the shared bind with the default component and R.layout.toolbar; the cast
    // matches the type that layout's binding produces.
    return (ToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar);
  }
}
