/*
 * Binds the views of a voucher-sending form to fields of a SendVoucherFragment, and later releases
 * them. The constructor finds each view by id inside the given root, stores it on the fragment and
 * attaches a tap handler to the amount field. unbind must then be called exactly once: it clears
 * those fields and removes the handler, so the fragment no longer holds on to the view tree.
 * Between the two calls the binding keeps the fragment in target and the amount view in
 * atvAmountView.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class SendVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value means the bindings are already
   * cleared.
   */
  public SendVoucherFragment target;

  /**
   * Kept separately from the fragment field so that unbind can still remove the click listener
   * after target.atvAmount has been set to null.
   */
  public View atvAmountView;

  @UiThread
  public SendVoucherFragment_ViewBinding(final SendVoucherFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the named
    // class. The quoted text names the field in that error message.
    target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    // The name and e-mail layouts must be present but are not kept on the fragment
    Utils.findRequiredViewAsType(source, R.id.txtNameLayout, "field 'txtNameLayout'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtEmailLayout, "field 'txtEmailLayout'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.txtMsgLayout = Utils.findRequiredViewAsType(source, R.id.txtMsgLayout, "field 'txtMsgLayout'", TextInputLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
    target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
    atvAmountView = view;
    // The debouncing listener ignores clicks that arrive again before the main thread re-enables
    // it, so a quick double tap opens the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens the suggestion list on a tap, even when nothing has been typed yet.
        target.atvAmount.showDropDown();
      }
    });
    // Field tvPfNote is bound from id tvPfNote, the id its @BindView declares.
    target.tvPfNote = Utils.findRequiredViewAsType(source, R.id.tvPfNote, "field 'tvPfNote'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVoucherFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAmtLayout = null;
    target.etAmount = null;
    target.etName = null;
    target.etEmail = null;
    target.txtMsgLayout = null;
    target.etMessage = null;
    target.tvAmtLimit = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.nestedScrollView = null;
    target.atvAmount = null;
    target.tvPfNote = null;

    // Uses the stored view because the fragment field was cleared above. Removing the listener
    // also drops the anonymous class's captured reference to target.
    atvAmountView.setOnClickListener(null);
    atvAmountView = null;
  }
}
