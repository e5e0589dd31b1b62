/*
 * Passes both typed and submitted search text from the transaction history search box to the
 * adapter's filter. A null adapter is skipped, and returning false leaves SearchView to do its
 * default handling.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final TransactionHistoryFragment fragment;

    public SearchQueryListener(TransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (fragment.adapter != null) {
            fragment.adapter.filter(newText);
        }
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (fragment.adapter != null) {
            fragment.adapter.filter(query);
        }
        return false;
    }
}
