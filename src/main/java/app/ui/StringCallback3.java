/*
 * Callback that receives one string result.
 */
package app.ui;

public interface StringCallback3 {
    void onResult(String str);
}
