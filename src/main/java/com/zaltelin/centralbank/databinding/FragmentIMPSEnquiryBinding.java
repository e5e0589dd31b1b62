package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIMPSEnquiryBinding extends ViewDataBinding {
  @NonNull
  public final Button proceedButton;

  @NonNull
  public final EditText impsNumberEdit;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final EditText tpinEdit;

  /**
   * Parameter order differs from the sibling bindings: root first, binding component last.
   * tpinEdit comes before toolbar here, though the fields list it after.
   */
  public FragmentIMPSEnquiryBinding(View _root, Button proceedButton, EditText impsNumberEdit,
      EditText tpinEdit, ToolbarBinding toolbar, Object _bindingComponent) {
    // One observed local field, used for the toolbar.
    super(_bindingComponent, _root, 1);
    this.proceedButton = proceedButton;
    this.impsNumberEdit = impsNumberEdit;
    this.toolbar = toolbar;
    this.tpinEdit = tpinEdit;
  }
}
