/*
 * Binds OfferDialogFragment's three input fields and its cancel and submit buttons. Submit checks
 * name, email and mobile in that order. It either marks the first field that fails or dismisses
 * and hands the values to the listener. Cancel only dismisses the dialog. unbind clears the fields
 * and listeners and may run once.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.customviews.CustomEditText;

public class OfferDialogFragment_ViewBinding implements Unbinder {
  public OfferDialogFragment target;

  public View btnCancelView;
  public View btnSubmitView;

  @UiThread
  public OfferDialogFragment_ViewBinding(final OfferDialogFragment target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", CustomEditText.class);
    target.edtUserEmial = Utils.findRequiredViewAsType(source, R.id.edtUserEmail, "field 'edtUserEmial'", CustomEditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtUserMobile, "field 'edtMobile'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Dismisses without calling the listener, so the caller receives nothing on cancel.
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitclick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        boolean isValid = true;

        // The checks use trimmed text and stop at the first failing field; an empty name marks
        // only the name field, even when email and mobile are also wrong.
        if (TextUtils.isEmpty(target.edtUserName.getText().toString().trim()) || !Validation.isAlpha(target.edtUserName.getText().toString().trim())) {
          isValid = false;
          // The error text comes from the dialog fragment's own string resources.
          com.pelrolia.cboi.Utility.Utils.showInputEditTextError(target.edtUserName, target.getString(R.string.elite_sdk_hint_enter_username));
        } else if (TextUtils.isEmpty(target.edtUserEmial.getText().toString().trim()) || !Validation.isValidEmail(target.edtUserEmial.getText().toString().trim())) {
          isValid = false;
          com.pelrolia.cboi.Utility.Utils.showInputEditTextError(target.edtUserEmial, target.getString(R.string.elite_sdk_error_please_enter_email));
        } else if (TextUtils.isEmpty(target.edtMobile.getText().toString().trim()) || !Validation.isValidMobile(target.edtMobile.getText().toString().trim())) {
          isValid = false;
          com.pelrolia.cboi.Utility.Utils.showInputEditTextError(target.edtMobile, target.getString(R.string.elite_sdk_error_please_enter_valid_mobile_number));
        }

        // Dismisses first, then passes the untrimmed texts to the listener; nothing is passed
        // while any field fails, nor when a dialog the system recreated has no listener.
        if (isValid) {
          target.dismiss();
          if (target.buttonClickListener != null) {
            target.buttonClickListener.onClick(target.edtUserName.getText().toString(), target.edtUserEmial.getText().toString(), target.edtMobile.getText().toString());
          }
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDialogFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtUserEmial = null;
    target.edtMobile = null;

    // Detaching the listeners stops the buttons from keeping a reference to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
