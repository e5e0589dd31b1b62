/*
 * Full-screen dialog that shows a web page from a URL, a block of HTML content, or both, under an
 * optional toolbar title. newInstance packs the three strings into the arguments and onCreate
 * reads them back. onCreateView binds the views and sets up the toolbar, and onViewCreated loads
 * whichever of the page and the content is non-empty. The dialog window is passed to
 * Utils.screenRecordingDisable when it is created, and the toolbar back button dismisses the
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public class WebViewDialogFragment extends DialogFragment implements View.OnClickListener {

  /**
   * Each instance reads these from its own arguments in onCreate.
   */
  public String url;
  public String content;
  public String title;
  public WebViewBinding binding;

  /**
   * Any of the three may be null: a null or empty title hides the toolbar, and a null or empty url
   * or content hides the matching web view.
   */
  public static WebViewDialogFragment newInstance(String url, String content, String title) {
    WebViewDialogFragment ncwWebFragmentDialog = new WebViewDialogFragment();
    Bundle bundle = new Bundle();
    // The keys URL, CONTENT and TITLE must match the ones onCreate reads back.
    bundle.putString("URL", url);
    bundle.putString("CONTENT", content);
    bundle.putString("TITLE", title);
    ncwWebFragmentDialog.setArguments(bundle);
    return ncwWebFragmentDialog;
  }

  @Override
  public final void onClick(View view) {
    if (view.getId() == binding.toolbarBinding.ivBack.getId()) {
      dismiss();
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (getArguments() != null) {
      url = getArguments().getString("URL");
      content = getArguments().getString("CONTENT");
      title = getArguments().getString("TITLE");
    }
    // Style 0 is DialogFragment.STYLE_NORMAL, combined here with the app theme.
    setStyle(0, R.style.EliteSdkAppTheme);
  }

  @Override
  public final Dialog onCreateDialog(Bundle bundle) {
    Dialog onCreateDialog = super.onCreateDialog(bundle);
    // This is done before the dialog is returned, so the window is set up before it is ever shown.
    Utils.screenRecordingDisable(onCreateDialog.getWindow(), getContext());
    return onCreateDialog;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    super.onCreateView(layoutInflater, viewGroup, bundle);
    View inflate = layoutInflater.inflate(R.layout.elite_sdk_web_view_fragment, viewGroup, false);
    // missingId names the first missing view in the exception thrown below.
    int missingId = R.id.mToolbar;
    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.mToolbar);
    if (findChildViewById != null) {
      ToolbarBinding2 toolbarLayoutBinding2 = ToolbarBinding2.bind(findChildViewById);
      missingId = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressbar);
      if (progressBar != null) {
        missingId = R.id.webViewContent;
        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webViewContent);
        if (webView != null) {
          missingId = R.id.webview;
          WebView webView2 = (WebView) ViewBindings.findChildViewById(inflate, R.id.webview);
          if (webView2 != null) {
            binding = new WebViewBinding((LinearLayout) inflate, toolbarLayoutBinding2, progressBar, webView, webView2);
            // A null or empty title hides the whole toolbar, back button included.
            if (TextUtils.isEmpty(title)) {
              binding.toolbarBinding.toolbar.setVisibility(View.GONE);
            } else {
              binding.toolbarBinding.tvToolbarTitle.setText(title);
            }
            // The bar uses a 0 to 100 scale and starts at 1, so a sliver of progress shows before
            // loading begins.
            binding.progressbar.setMax(100);
            binding.progressbar.setProgress(1);
            binding.toolbarBinding.ivBack.setOnClickListener(this);
            return binding.root;
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen; when there
      // is no dialog, nothing is set.
      dialog.getWindow().setLayout(-1, -1);
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The url view is set up with JavaScript, DOM storage and a cleared cache, and its chrome
    // client is given this fragment.
    if (!TextUtils.isEmpty(url)) {
      binding.webview.setVisibility(View.VISIBLE);
      binding.webview.getSettings().setJavaScriptEnabled(true);
      binding.webview.getSettings().setDomStorageEnabled(true);
      binding.webview.clearCache(true);
      binding.webview.setWebChromeClient(new ProgressWebChromeClient(this));
      binding.webview.loadUrl(url);
    } else {
      binding.webview.setVisibility(View.GONE);
    }
    // With content present the progress bar is hidden, even if a url is also loading in the other
    // view; the content loads as UTF-8 HTML with a null base URL.
    if (!TextUtils.isEmpty(content)) {
      binding.progressbar.setVisibility(View.GONE);
      binding.webViewContent.setVisibility(View.VISIBLE);
      binding.webViewContent.setVisibility(View.VISIBLE);
      binding.webViewContent.getSettings().setJavaScriptEnabled(true);
      binding.webViewContent.clearCache(true);
      binding.webViewContent.setWebChromeClient(new WebChromeClient());
      binding.webViewContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
      return;
    }
    // Reached only when content is empty; if url is empty too, both web views are hidden and only
    // the toolbar and progress bar remain.
    binding.webViewContent.setVisibility(View.GONE);
  }
}
