package app.ui;

import java.util.ArrayList;

/**
 * Callback taking a batch of updated items with a position, plus refresh state.
 */
public interface ListUpdateListener {
    void onItemsUpdated(ArrayList newItems, int position);

    void setRefreshing(boolean isRefreshing);
}
