/*
 * Binds the confirmation dialog's four views from the inflated layout into the fragment's fields.
 * Both buttons get debouncing click listeners that call the fragment's click methods. unbind
 * reverses all of this: it clears the fields and the listeners, and it may run only once.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  public ConfirmationDialogFragment target;

  /**
   * Kept here so unbind can remove the click listener after the fragment's field has been cleared.
   */
  public View firstButtonView;

  public View secondButtonView;

  @UiThread
  public ConfirmationDialogFragment_ViewBinding(final ConfirmationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", CustomTextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", CustomTextView.class);
    // Looked up once as a plain View so the same instance serves as both the field and the click
    // target; a missing view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.firstButton, "field 'firstButton' and method 'onClickNegativeButton'");
    target.firstButton = Utils.castView(view, R.id.firstButton, "field 'firstButton'", CustomButton.class);
    firstButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNegativeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondButton, "field 'secondButton' and method 'onClickPositiveButton'");
    target.secondButton = Utils.castView(view, R.id.secondButton, "field 'secondButton'", CustomButton.class);
    secondButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPositiveButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationDialogFragment target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textMessage = null;
    target.firstButton = null;
    target.secondButton = null;

    // Removing the listeners stops the views from calling into a fragment whose fields are now
    // null.
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
  }
}
