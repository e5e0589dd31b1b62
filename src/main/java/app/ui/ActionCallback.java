/*
 * Callback interface with a single no-argument void method, perform.
 */
package app.ui;

public interface ActionCallback {
    void perform();
}
