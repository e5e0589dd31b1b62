/*
 * Loads the next page for the owner fragment when its list can no longer scroll down, with the
 * owner's loading flag as a gate.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Triggers pagination when the user scrolls to the end of the list. */
public final class PaginationScrollListener3 extends RecyclerView.OnScrollListener {

    public final ProductListFragment2 owner;

    public PaginationScrollListener3(ProductListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!owner.binding.recyclerView.canScrollVertically(1)) {
            // loading is cleared before the request, so further scroll events at the bottom do not
            // load the same page again. From pageIndex 1 the call asks for page 2.
            if (owner.loading) {
                owner.loading = false;
                owner.pageIndex++;
                owner.loadProducts(owner.searchKey);
                owner.binding.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
