/*
 * Callback interface that delivers a single string result through onResult.
 */
package app.ui;

public interface TextResultListener {
    void onResult(String text);
}
