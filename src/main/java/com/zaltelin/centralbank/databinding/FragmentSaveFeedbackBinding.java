package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSaveFeedbackBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant. Other
   * classes read it at run time instead of copying 0 in.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ToolbarBinding toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * toolbar is the only observed local field, index 0. The buttons, comment box and rating bar are
   * held but not observed.
   */
  public FragmentSaveFeedbackBinding(Object _bindingComponent, View _root,
      AppCompatButton btnCancel, AppCompatButton btnSubmit, EditText etComments,
      RatingBar ratingBar, ToolbarBinding toolbar) {
    // one observed local field: the included toolbar binding
    super(_bindingComponent, _root, 1);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etComments = etComments;
    this.ratingBar = ratingBar;
    this.toolbar = toolbar;
  }
}
