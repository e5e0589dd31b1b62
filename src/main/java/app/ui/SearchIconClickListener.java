package app.ui;

import android.view.View;

/**
 * The toolbar's search icon on the bus city list: clears the search text and shows the whole list
 * again.
 */
public final class SearchIconClickListener implements View.OnClickListener {
    public final BusCityListFragment fragment;

    public SearchIconClickListener(BusCityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEditText.setText("");
        if (fragment.adapter != null) {
            new CityListFilter(fragment.adapter).filter("");
        }
    }
}
