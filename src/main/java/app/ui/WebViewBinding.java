package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.elite_sdk_web_view_fragment.
 * Several fields name the same view: the names its callers use for it.
 */
public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ToolbarBinding2 toolbarBinding;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final WebView webViewContent;

    @NonNull
    public final WebView webview;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rootView;

    public WebViewBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding2 toolbarBinding, @NonNull ProgressBar progressbar, @NonNull WebView webViewContent, @NonNull WebView webview) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.progressbar = progressbar;
        this.webViewContent = webViewContent;
        this.webview = webview;
        this.progressBar = progressbar;
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
