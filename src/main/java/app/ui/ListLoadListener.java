/*
 * Callback pair for a list load: the loaded items, or an empty result.
 */
package app.ui;

import java.util.List;

public interface ListLoadListener {
    void onLoaded(List category);

    void onEmpty();
}
