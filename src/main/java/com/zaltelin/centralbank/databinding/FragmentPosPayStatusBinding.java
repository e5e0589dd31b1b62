package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views the binding implementation passes in. The fields are final.
 */
public abstract class FragmentPosPayStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStatus;

  @NonNull
  public final EditText etChequeNumber;

  @NonNull
  public final Spinner spnAcc;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * toolbar is the binding of the included toolbar layout. It is the one observed local field,
   * index 0.
   */
  public FragmentPosPayStatusBinding(Object _bindingComponent, View _root,
      Button btnGetStatus, EditText etChequeNumber, Spinner spnAcc, ToolbarBinding toolbar) {
    // one observed local field: the included toolbar binding
    super(_bindingComponent, _root, 1);
    this.btnGetStatus = btnGetStatus;
    this.etChequeNumber = etChequeNumber;
    this.spnAcc = spnAcc;
    this.toolbar = toolbar;
  }
}
