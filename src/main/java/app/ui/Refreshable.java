/*
 * Declares one no-argument refresh method for implementers.
 */
package app.ui;

public interface Refreshable {

    public void refresh();

}
