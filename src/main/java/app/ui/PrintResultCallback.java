/*
 * Print write callback that clears the owner's HtmlLoader once pages are written. It drops the
 * activity, HTML, file and WebView references and marks the loader as not loaded.
 */
package app.ui;

import android.print.PageRange;
import android.print.PrintDocumentAdapter;

public final class PrintResultCallback extends PrintDocumentAdapter.WriteResultCallback {
    public final ReceiptPrintClient owner;

    /**
     * Default constructor.
     */
    public PrintResultCallback(ReceiptPrintClient printClient) {
        owner = printClient;
    }

    @Override
    public final void onWriteFinished(PageRange[] pages) {
        HtmlLoader loader = owner.loader;
        loader.activity = null;
        loader.html = null;
        loader.file = null;
        loader.loaded = false;
        loader.webView = null;
    }
}
