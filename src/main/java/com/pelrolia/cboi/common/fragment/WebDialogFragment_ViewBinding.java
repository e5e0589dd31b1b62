/*
 * Binds WebDialogFragment's toolbar, title, two WebViews and progress bar by id and type. It also
 * forwards debounced clicks on the back icon to onClickBackButton. unbind clears all of these
 * exactly once.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class WebDialogFragment_ViewBinding implements Unbinder {
  public WebDialogFragment target;

  /**
   * Kept so unbind can remove the back-icon listener.
   */
  public View viewBack;

  @UiThread
  public WebDialogFragment_ViewBinding(final WebDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the layout lacks the id or the view has another
    // class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.webViewContent = Utils.findRequiredViewAsType(source, R.id.webViewContent, "field 'webViewContent'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDialogFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;
    target.mWebView = null;
    target.webViewContent = null;
    target.progressbar = null;

    // Removing the listener drops the view's path back to the fragment through the anonymous
    // listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
