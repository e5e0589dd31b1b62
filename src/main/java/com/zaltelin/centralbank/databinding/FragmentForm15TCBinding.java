package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the Form15TC layout views: proceed button, list, terms checkbox and included toolbar.
 */
public abstract class FragmentForm15TCBinding extends ViewDataBinding {
  @NonNull
  public final Button proceedButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentForm15TCBinding(Object _bindingComponent, View _root,
      Button proceedButton, RecyclerView recyclerView, CheckBox termsCheckBox,
      ToolbarBinding toolbar) {
    // One observed local field, id 0, reserved for the toolbar binding.
    super(_bindingComponent, _root, 1);
    this.proceedButton = proceedButton;
    this.recyclerView = recyclerView;
    this.termsCheckBox = termsCheckBox;
    this.toolbar = toolbar;
  }
}
