/*
 * An ActionCallback whose perform method does nothing at all.
 */
package app.ui;

public final class NoOpActionListener implements ActionCallback {

    @Override
    public final void perform() {

    }
}
