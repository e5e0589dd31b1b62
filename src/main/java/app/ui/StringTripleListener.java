/*
 * Callback for a click that reports a title, a description and a link.
 */
package app.ui;

public interface StringTripleListener {
    void onClick(String title, String description, String link);
}
