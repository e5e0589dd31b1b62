package app.ui;

import java.util.ArrayList;

/**
 * Receives a page of offers with the total count, or the news that there are none (true when the
 * request failed, false when it succeeded with an empty list).
 */
public interface ListUpdateListener {
    void showOffers(ArrayList newItems, int position);

    void showNoOffers(boolean isRefreshing);
}
