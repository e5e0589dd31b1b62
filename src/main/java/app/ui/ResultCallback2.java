/*
 * Callback that delivers a set of results as one HashMap.
 */
package app.ui;

import java.util.HashMap;

public interface ResultCallback2 {
    void deliver(HashMap results);
}
