package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the feedback screen's views and the included toolbar binding. The subclass supplies
 * them from the inflated layout.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * Assigned in the static block, so it is not a compile-time constant and callers read 0 at run
   * time instead of inlining it.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText commentsEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Spinner topicSpinner;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentFeedbackBinding(Object _bindingComponent, View _root,
      AppCompatButton cancelButton, AppCompatButton submitButton, EditText commentsEdit,
      EditText emailEdit, RatingBar ratingBar, Spinner topicSpinner, Spinner typeSpinner,
      ToolbarBinding toolbar) {
    // The 1 reserves one observed local field, id 0, which the subclass uses for the toolbar
    // binding.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.commentsEdit = commentsEdit;
    this.emailEdit = emailEdit;
    this.ratingBar = ratingBar;
    this.topicSpinner = topicSpinner;
    this.typeSpinner = typeSpinner;
    this.toolbar = toolbar;
  }
}
