package app.ui;

/**
 * Contract for notifying the caller when the
 * program-configuration request finishes.
 */
public interface ProgramCallback {

    /** Called when the request succeeds. */
    void onSuccess();

    /** Called when the request fails. */
    void onFailure();
}
