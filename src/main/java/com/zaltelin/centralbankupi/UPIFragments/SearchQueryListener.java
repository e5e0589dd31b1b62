/*
 * Filters the FAQ list both as the user types and on submit by passing the query to
 * faqAdapter.applyFilter, skipped while no adapter exists; returning false leaves SearchView's
 * default handling in place.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final FaqFragment owner;
    public SearchQueryListener(FaqFragment owner) { this.owner = owner; }
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (owner.faqAdapter != null) owner.faqAdapter.applyFilter(query);
        return false;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        if (owner.faqAdapter != null) owner.faqAdapter.applyFilter(newText);
        return false;
    }
}
