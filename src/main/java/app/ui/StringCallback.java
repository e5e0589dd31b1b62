package app.ui;

/**
 * Receives a chosen string value, or notice that the choice was cancelled.
 */
public interface StringCallback {
    void onSelect(String value);
    void onCancel();
}
