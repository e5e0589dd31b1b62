/*
 * Declares two no-argument callbacks, one for a primary action and one for a secondary action.
 */
package app.ui;

public interface ActionListener {
    void onPrimaryAction();
    void onSecondaryAction();
}
