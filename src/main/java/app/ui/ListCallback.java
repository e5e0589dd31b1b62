/*
 * A callback that receives a new list of items or is told to clear.
 */
package app.ui;

import java.util.ArrayList;

public interface ListCallback {
    void setItems(ArrayList items);
    void clear();
}
