/*
 * Callback that receives a loaded list of items as a raw ArrayList.
 */
package app.ui;

import java.util.ArrayList;

public interface ItemsLoadedListener {
    void onItemsLoaded(ArrayList items);
}
