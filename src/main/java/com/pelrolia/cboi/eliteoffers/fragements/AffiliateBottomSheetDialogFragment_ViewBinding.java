/*
 * Binds the affiliate dialog's views into the fragment's fields and attaches its watcher and click
 * handlers, and unbind undoes both. The constructor looks up each view by id and throws if one is
 * absent or of the wrong type. It stores the watcher and the clickable views so unbind can detach
 * exactly those. unbind clears target first, so a second call throws.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomEditText;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class AffiliateBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public AffiliateBottomSheetDialogFragment target;

  /**
   * Kept so unbind can remove the same watcher instance that was added here.
   */
  public View edtSixDigitView;

  public TextWatcher edtSixDigitWatcher;

  public View ivCloseView;

  public View btnProceedView;

  @UiThread
  public AffiliateBottomSheetDialogFragment_ViewBinding(final AffiliateBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", CustomTextView.class);
    target.check_terms_cond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'check_terms_cond'", AppCompatCheckBox.class);
    target.edtSixDigitEnc = Utils.findRequiredViewAsType(source, R.id.edtSixDigitEnc, "field 'edtSixDigitEnc'", CustomEditText.class);
    // Looked up only to require that the input layout exists; the result is not stored.
    Utils.findRequiredViewAsType(source, R.id.inputSixDigit, "field 'inputSixDigit'", TextInputLayout.class);
    // The description string names the field and handlers this view serves and appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.edtSixDigit, "field 'edtSixDigit', method 'editTextSixDigit', and method 'afterTextChanged'");
    target.edtSixDigit = Utils.castView(view, R.id.edtSixDigit, "field 'edtSixDigit'", CustomEditText.class);
    edtSixDigitView = view;
    // One watcher instance drives the mirror copy, the BIN check and the focus move.
    edtSixDigitWatcher = new AffiliateBottomSheetDialogFragment_ViewBinding$1(target);
    ((TextView) view).addTextChangedListener(edtSixDigitWatcher);
    target.edtFourDigit = Utils.findRequiredViewAsType(source, R.id.edtFourDigit, "field 'edtFourDigit'", CustomEditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", CustomEditText.class);
    // Close and proceed are looked up only for their click handlers, so the fragment has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new AffiliateBottomSheetDialogFragment_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.btn_proceed, "method 'onProceedClick'");
    btnProceedView = view;
    view.setOnClickListener(new AffiliateBottomSheetDialogFragment_ViewBinding$3(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliateBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after unbind.
    target.tvContent = null;
    target.check_terms_cond = null;
    target.edtSixDigitEnc = null;
    target.edtSixDigit = null;
    target.edtFourDigit = null;
    target.edtMobile = null;

    ((TextView) edtSixDigitView).removeTextChangedListener(edtSixDigitWatcher);
    edtSixDigitWatcher = null;
    edtSixDigitView = null;

    // Detaching the click handlers and dropping the stored views releases references to handlers
    // that hold the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
