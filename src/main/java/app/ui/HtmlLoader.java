/*
 * A Runnable that builds a WebView for the activity, attaches a ReceiptPrintClient given this
 * loader, and loads the html string.
 */
package app.ui;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public final class HtmlLoader implements Runnable {
    public static HtmlLoader instance;
    public static String htmlCache;
    public FragmentActivity activity;
    public String html;
    public boolean loaded;
    public WebView webView;
    public File file;

    @Override // java.lang.Runnable
    public final void run() {
        // A new WebView is created on every run, so run must execute on the main thread with
        // activity and html already set.
        this.webView = new WebView(this.activity);
        this.webView.setWebViewClient(new ReceiptPrintClient(this));
        this.webView.loadDataWithBaseURL("", this.html, null, "UTF-8", null);
    }
}
