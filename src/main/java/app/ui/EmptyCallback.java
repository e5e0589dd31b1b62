/*
 * Refreshable2 whose refresh() does nothing, for callers that need some callback.
 */
package app.ui;

public final class EmptyCallback implements Refreshable2 {
    public EmptyCallback() {
    }

    @Override
    public final void refresh() {
    }
}
