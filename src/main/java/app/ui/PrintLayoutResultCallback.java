/*
 * An empty subclass of the print framework's LayoutResultCallback, so every callback keeps the
 * base class behavior.
 */
package app.ui;

import android.print.PrintDocumentAdapter;

public final class PrintLayoutResultCallback extends PrintDocumentAdapter.LayoutResultCallback {}
