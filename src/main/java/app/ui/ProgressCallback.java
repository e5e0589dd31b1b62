package app.ui;

/**
 * Receives progress updates with a message, then one key/value result at the end.
 */
public interface ProgressCallback {
    void onProgress(int progress, String message);
    void onComplete(String key, String value);
}
