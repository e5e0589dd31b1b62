/*
 * Functional interface for a no-argument action with no result, usable as a lambda.
 */
package app.ui;

@FunctionalInterface
public interface Callback2 {
    void run();
}
