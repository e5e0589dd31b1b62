package app.ui;

import android.view.View;

/**
 * The icon at the end of the toolbar's city search, shown while text is typed: it clears the
 * text, so the whole city list shows again.
 */
public final class SearchIconClickListener implements View.OnClickListener {
    public final BusCityListFragment fragment;

    public SearchIconClickListener(BusCityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEditText.setText("");
    }
}
