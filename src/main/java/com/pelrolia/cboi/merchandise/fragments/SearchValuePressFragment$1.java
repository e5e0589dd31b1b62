/*
 * Reads and writes the fragment's paging fields directly on every scroll event; the request it
 * starts is answered by the fragment's response listener, which decides whether hasNextPage turns
 * on again.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SearchValuePressFragment$1 extends RecyclerView.OnScrollListener {
    public final SearchValuePressFragment fragment;

    // Loads the next page once the list can no longer scroll down.
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Direction 1 asks about scrolling down, so the first test holds only when the list is at
        // its bottom.
        if (!fragment.rvProductList.canScrollVertically(1) && fragment.hasNextPage) {
            fragment.hasNextPage = false;
            fragment.pageIndex = fragment.pageIndex + 1;
            fragment.loadProducts(fragment.searchKey);
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public SearchValuePressFragment$1(SearchValuePressFragment fragment) {
        this.fragment = fragment;
    }
}
