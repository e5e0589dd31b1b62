/*
 * Callback that receives a single String result.
 */
package app.ui;

public interface StringCallback2 {
    void onResult(String result);
}
