/*
 * Copies a WebView's load progress (0 to 100) into the host dialog's progress bar and hides the
 * bar when progress reaches 100. This code never makes the bar visible again.
 */
package app.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient {
    public final WebViewDialogFragment host;

    public ProgressWebChromeClient(WebViewDialogFragment host) {
        this.host = host;
    }

    @Override
    public void onProgressChanged(WebView view, int i) {
        super.onProgressChanged(view, i);
        this.host.binding.progressBar.setProgress(i);
        if (i == 100) {
            this.host.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
