/*
 * Butter Knife binding for CboiLaunchActivity that holds two views with click listeners; unbind
 * detaches those listeners and clears both references.
 */
package com.pelrolia.cboi.common.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class CboiLaunchActivity_ViewBinding implements Unbinder {
  public CboiLaunchActivity target;

  public View firstView;
  public View secondView;

  @UiThread
  public CboiLaunchActivity_ViewBinding(CboiLaunchActivity target) {
    throw null;
  }

  @UiThread
  public CboiLaunchActivity_ViewBinding(CboiLaunchActivity target, View source) {

    EditText etToken = Utils.findRequiredViewAsType(source, R.id.etToken, "field 'etToken'", EditText.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {


    // A null target counts as already unbound and throws before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;

  }
}
