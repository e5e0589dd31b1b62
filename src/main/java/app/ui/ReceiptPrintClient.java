/*
 * Turns a receipt page into a file once its WebView finishes loading. onPageFinished asks the
 * loader's WebView for a print adapter and lays it out on North American government letter size at
 * 600 dpi with no margins. It then recreates the loader's output file and has the adapter write
 * all pages into it, reporting through PrintResultCallback.
 */
package app.ui;

import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ReceiptPrintClient extends WebViewClient {
    public final HtmlLoader loader;

    public ReceiptPrintClient(HtmlLoader htmlLoader) {
        this.loader = htmlLoader;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        HtmlLoader htmlLoader = this.loader;
        PrintDocumentAdapter adapter = htmlLoader.webView.createPrintDocumentAdapter(HtmlLoader.htmlCache);
        PrintAttributes printAttributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.NA_GOVT_LETTER)
                .setResolution(new PrintAttributes.Resolution("RESOLUTION_ID", "RESOLUTION_ID", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        adapter.onLayout(null, printAttributes, null, new PrintLayoutResultCallback(), null);
        PageRange[] allPages = new PageRange[]{PageRange.ALL_PAGES};
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // Deleting and recreating the file makes the write start from an empty file rather
            // than over an earlier receipt.
            if (htmlLoader.file.exists()) {
                htmlLoader.file.delete();
            }
            htmlLoader.file.createNewFile();
            // Opened read-write because the adapter writes its output through this descriptor.
            parcelFileDescriptor = ParcelFileDescriptor.open(htmlLoader.file, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (Exception e) {
            Log.e("ReceiptPrintClient", "Could not open the receipt output file", e);
            // Frees the shared loader, as onWriteFinished does, so the next receipt is rendered.
            htmlLoader.loaded = false;
            return;
        }
        adapter.onWrite(allPages, parcelFileDescriptor, null, new PrintResultCallback(this));
    }
}
