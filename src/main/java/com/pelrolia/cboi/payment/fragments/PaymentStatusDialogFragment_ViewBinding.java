/*
 * Generated ButterKnife binding for PaymentStatusDialogFragment. Its constructor, created by
 * ButterKnife.bind, assigns the seven required views to the fragment's fields and routes clicks on
 * the receipt link and the Done button to onClickViewReceipt and onClickDone. unbind clears those
 * fields and listeners, and it throws if called a second time.
 */
package com.pelrolia.cboi.payment.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class PaymentStatusDialogFragment_ViewBinding implements Unbinder {
  public PaymentStatusDialogFragment target;

  /**
   * Stored only so unbind can detach the listeners it set, as with buttonDoneView.
   */
  public View textViewReceiptView;

  public View buttonDoneView;

  @UiThread
  public PaymentStatusDialogFragment_ViewBinding(final PaymentStatusDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.textPrimary = Utils.findRequiredViewAsType(source, R.id.textPrimary, "field 'textPrimary'", CustomTextView.class);
    target.textSecondary = Utils.findRequiredViewAsType(source, R.id.textSecondary, "field 'textSecondary'", CustomTextView.class);
    // findRequiredView throws if the id is absent and castView throws if the view has another
    // type, so both failures surface at bind time.
    view = Utils.findRequiredView(source, R.id.textViewReceipt, "field 'textViewReceipt' and method 'onClickViewReceipt'");
    target.textViewReceipt = Utils.castView(view, R.id.textViewReceipt, "field 'textViewReceipt'", CustomTextView.class);
    textViewReceiptView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens the receipt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewReceipt();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onClickDone'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", CustomButton.class);
    buttonDoneView = view;
    // Debounced as well, so a double tap on Done does not send home and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.imgSuccess, "field 'imgSuccess'", ImageView.class);
    target.txtReferenceNo = Utils.findRequiredViewAsType(source, R.id.txt_reference_no, "field 'txtReferenceNo'", CustomTextView.class);
    target.txtTryAgainPayment = Utils.findRequiredViewAsType(source, R.id.txt_try_again_payment, "field 'txtTryAgainPayment'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentStatusDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails on the null check above.
    this.target = null;

    target.textPrimary = null;
    target.textSecondary = null;
    target.textViewReceipt = null;
    target.buttonDone = null;
    target.imgSuccess = null;
    target.txtReferenceNo = null;
    target.txtTryAgainPayment = null;

    // Removing the listeners stops the views from reaching the fragment through target.
    textViewReceiptView.setOnClickListener(null);
    textViewReceiptView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
