/*
 * StringCallback that ignores both selection and cancellation, for callers needing no response.
 */
package app.ui;

public final class EmptyCallbacks implements StringCallback {
    @Override
    public void onSelect(String value) {
        // no op
    }

    @Override
    public void onCancel() {
        // no op
    }
}
