package app.ui;

/**
 * A callback with no arguments or result, such as a deferred request.
 */
public interface VoidCallback {
    void run();
}
