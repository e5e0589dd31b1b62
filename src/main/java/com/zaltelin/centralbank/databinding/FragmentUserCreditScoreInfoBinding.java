package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views from the credit score info layout that callers reach by name. The Impl subclass
 * fills these fields from its mapped view array.
 */
public abstract class FragmentUserCreditScoreInfoBinding extends ViewDataBinding {
  public static final int CLASS_INIT_MARKER;

  public final Button btnProceed;

  public final EditText etEmailId;

  public final EditText etFirstName;

  public final EditText etLastName;

  public final EditText etMobNo;

  public final EditText etPanNo;

  public final ToolbarBinding toolbar;

  public final LinearLayout contentLayout;

  static {
    CLASS_INIT_MARKER = 0;
  }

  public FragmentUserCreditScoreInfoBinding(Object _bindingComponent, View _root,
      Button btnProceed, EditText etEmailId, EditText etFirstName,
      EditText etLastName, EditText etMobNo, EditText etPanNo, ToolbarBinding toolbar,
      LinearLayout contentLayout) {
    // The 1 is the number of local field ids. It matches the single toolbar binding, which the
    // subclass watches as field id 0 in onFieldChange.
    super(_bindingComponent, _root, 1);
    this.btnProceed = btnProceed;
    this.etEmailId = etEmailId;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobNo = etMobNo;
    this.etPanNo = etPanNo;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }
}
