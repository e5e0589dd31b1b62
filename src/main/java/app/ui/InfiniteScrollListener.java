/*
 * Loads the next page of redeem history when the list reaches its bottom. The fragment's isLoading
 * flag gates the request: while the flag is false, no further page is requested.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public final RedeemHistoryFragment fragment;

    public InfiniteScrollListener(RedeemHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(1) returning false means no more content lies below. Clearing
        // isLoading first stops later scroll events from starting repeat requests. The page number
        // is raised before the fetch is called.
        if (!fragment.binding.historyList.canScrollVertically(1) && fragment.isLoading) {
            fragment.isLoading = false;
            fragment.pageNumber = fragment.pageNumber + 1;
            fragment.fetchRedeemHistory(fragment.startEpochMillis, fragment.endEpochMillis);
            fragment.binding.loadMoreProgress.setVisibility(View.VISIBLE);
        }
    }
}
