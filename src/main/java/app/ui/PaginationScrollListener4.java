/*
 * Loads the next page of earned points when the list reaches its end. On each scroll it checks
 * whether the RecyclerView can still scroll down. If it cannot and isLoadingPage is set, it clears
 * the flag, increments pageNumber and fetches accrual details for the stored date range. It then
 * shows the progress view.
 */
package app.ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener4 extends RecyclerView.OnScrollListener {
    public final EarnedPointsFragment fragment;

    public PaginationScrollListener4(EarnedPointsFragment earnedPointsFragment) {
        this.fragment = earnedPointsFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        EarnedPointsFragment earnedPointsFragment = this.fragment;
        // Clearing isLoadingPage first keeps further scroll events from fetching twice; other code
        // must set it true again. For example, page 1 becomes 2 before the fetch.
        if (!earnedPointsFragment.binding.recyclerView.canScrollVertically(1) && earnedPointsFragment.isLoadingPage) {
            earnedPointsFragment.isLoadingPage = false;
            earnedPointsFragment.pageNumber++;
            earnedPointsFragment.fetchAccrualDetails(earnedPointsFragment.startDate, earnedPointsFragment.endDate);
            earnedPointsFragment.binding.progressView.setVisibility(View.VISIBLE);
        }
    }
}
