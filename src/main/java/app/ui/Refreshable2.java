/*
 * Declares a single no-argument refresh method for implementors to supply.
 */
package app.ui;

public interface Refreshable2 {
    void refresh();
}
