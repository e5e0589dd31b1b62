/*
 * Links BuyVoucherFragment's annotated fields to the views in the given layout and sends clicks on
 * the amount dropdown to selectAmount, then undoes both in unbind. The constructor must run before
 * the fragment reads any of those fields, and unbind may run only once per binding.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BuyVoucherFragment_ViewBinding implements Unbinder {
  public BuyVoucherFragment target;

  public View atvAmountView;

  @UiThread
  public BuyVoucherFragment_ViewBinding(final BuyVoucherFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup throws with a message naming the field if the view is
    // absent or of another type.
    target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
    target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
    // The view is kept here so that unbind can still detach its click listener after the fragment
    // field has been set to null.
    atvAmountView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap triggers selectAmount
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAmount();
      }
    });
    target.tvPfNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvPfNote'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVoucherFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAmtLayout = null;
    target.etAmount = null;
    target.tvAmtLimit = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.atvAmount = null;
    target.tvPfNote = null;

    // Removing the listener means the view no longer holds a callback that captures the fragment.
    atvAmountView.setOnClickListener(null);
    atvAmountView = null;
  }
}
