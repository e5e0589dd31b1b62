/*
 * A ProgramCallback whose success and failure handlers both do nothing, for callers that ignore
 * the outcome.
 */
package app.ui;

public final class NoOpCallback implements ProgramCallback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
