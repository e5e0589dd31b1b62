/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.ui;

public interface VoidCallback2 {
    void invoke();
}
