/*
 * Abstract data-binding base for the centered-header toolbar layout. It keeps the root Toolbar in
 * a final field and tracks zero observable fields.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarCenterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  public ToolbarCenterHeaderBinding(Object _bindingComponent, View _root, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
  }
}
