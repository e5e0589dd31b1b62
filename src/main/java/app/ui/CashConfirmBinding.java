/*
 * Holds the views of the cash confirmation layout: the root LinearLayout, which getRoot returns,
 * and the WebView that shows the payment form.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CashConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final WebView webView;

  public CashConfirmBinding(LinearLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
