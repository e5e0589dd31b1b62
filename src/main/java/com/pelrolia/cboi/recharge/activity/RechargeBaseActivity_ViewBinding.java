/*
 * Wires RechargeBaseActivity's views. The constructor looks up toolbar and tvToolbarTitle in the
 * given root view and routes clicks on ivBack to onClickBackButton through a debouncing listener.
 * unbind clears those fields and the click listener, and can run only once.
 */
package com.pelrolia.cboi.recharge.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class RechargeBaseActivity_ViewBinding implements Unbinder {
  public RechargeBaseActivity target;

  public View backView;

  @UiThread
  public RechargeBaseActivity_ViewBinding(RechargeBaseActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must have run
    // first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeBaseActivity_ViewBinding(final RechargeBaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    // The back view is kept so that unbind can remove its click listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeBaseActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
