/*
 * Contract for a receiver that can be emptied or handed a new raw list of items.
 */
package app.ui;

import java.util.List;

public interface DataListener {
    void clear();
    void setItems(List items);
}
