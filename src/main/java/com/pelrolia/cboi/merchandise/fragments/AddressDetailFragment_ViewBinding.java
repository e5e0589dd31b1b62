/*
 * Binds the views of an address form onto the fields of an AddressDetailFragment and wires the
 * confirm button to its saveAddress method. The constructor does all lookups against the inflated
 * root, and unbind undoes them. unbind nulls every bound field, detaches the click listener and
 * clears target. A second unbind therefore throws instead of running twice.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;

public class AddressDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  public AddressDetailFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after target.btnConfirm has been
   * set to null.
   */
  public View btnConfirmView;

  @UiThread
  public AddressDetailFragment_ViewBinding(final AddressDetailFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of the wrong class makes ButterKnife's
    // Utils throw, with the quoted text naming the field in the error message.
    target.txtNameLayout = Utils.findRequiredViewAsType(source, R.id.txtNameLayout, "field 'txtNameLayout'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.txtEmailLayout = Utils.findRequiredViewAsType(source, R.id.txtEmailLayout, "field 'txtEmailLayout'", TextInputLayout.class);
    target.etEmailAdd = Utils.findRequiredViewAsType(source, R.id.etEmailAdd, "field 'etEmailAdd'", EditText.class);
    target.txtMobileLayout = Utils.findRequiredViewAsType(source, R.id.txtMobileLayout, "field 'txtMobileLayout'", TextInputLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.txtAdd1Layout = Utils.findRequiredViewAsType(source, R.id.txtAdd1Layout, "field 'txtAdd1Layout'", TextInputLayout.class);
    target.etAdd1 = Utils.findRequiredViewAsType(source, R.id.etAdd1, "field 'etAdd1'", EditText.class);
    target.txtAdd2Layout = Utils.findRequiredViewAsType(source, R.id.txtAdd2Layout, "field 'txtAdd2Layout'", TextInputLayout.class);
    target.etAdd2 = Utils.findRequiredViewAsType(source, R.id.etAdd2, "field 'etAdd2'", EditText.class);
    target.txtStateLayout = Utils.findRequiredViewAsType(source, R.id.txtStateLayout, "field 'txtStateLayout'", TextInputLayout.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", EditText.class);
    target.txtCityLayout = Utils.findRequiredViewAsType(source, R.id.txtCityLayout, "field 'txtCityLayout'", TextInputLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.txtPinLayout = Utils.findRequiredViewAsType(source, R.id.txtPinLayout, "field 'txtPinLayout'", TextInputLayout.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", EditText.class);
    // Fetched as a plain View first so the same instance can be both cast into the field and given
    // the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'saveAddress'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so quick double taps reach
    // saveAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled; a null
    // here means unbind already ran.
    AddressDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNameLayout = null;
    target.etName = null;
    target.txtEmailLayout = null;
    target.etEmailAdd = null;
    target.txtMobileLayout = null;
    target.etMobile = null;
    target.txtAdd1Layout = null;
    target.etAdd1 = null;
    target.txtAdd2Layout = null;
    target.etAdd2 = null;
    target.txtStateLayout = null;
    target.etState = null;
    target.txtCityLayout = null;
    target.etCity = null;
    target.txtPinLayout = null;
    target.etPin = null;
    target.btnConfirm = null;
    target.nestedScrollView = null;

    // Detaching the listener stops a late click from calling saveAddress on a fragment whose views
    // have been released.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
