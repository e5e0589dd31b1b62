/*
 * Callback with a completion signal, onDone, and a string result, onResult.
 */
package app.ui;

public interface OperatorCallback {
    void onDone();

    void onResult(String str);
}
