/*
 * A StringCallback whose selection and cancel handlers both do nothing.
 */
package app.ui;

public final class EmptyCallback2 implements StringCallback {
    /**
     * Empty stub.
     */
    public EmptyCallback2() {
    }

    @Override
    public final void onSelect(String selection) {

    }

    @Override
    public final void onCancel() {

    }
}
