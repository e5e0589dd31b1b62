/*
 * Watches a city search field in BusCityListFragment. It shows the fragment's searchIcon while the
 * field has text and hides it when the field is empty. It also runs a CityListFilter over the
 * fragment's adapter once the text reaches three characters, or when the text is cleared.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher2 implements TextWatcher {
    public final BusCityListFragment owner;

    public SearchTextWatcher2(BusCityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The icon state follows only emptiness, so one typed character is enough to make it
        // visible.
        if (TextUtils.isEmpty(s.toString()))
            owner.searchIcon.setVisibility(View.GONE);
        else
            owner.searchIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence cs, int arg1,
                              int arg2, int arg3) {
        // filter your list from your input
        if (cs.length() >= 3) {
            // Each qualifying keystroke builds a new CityListFilter, so no filter state carries
            // over between keystrokes; with no adapter yet, typing filters nothing.
            if (owner.adapter != null) {
                new CityListFilter(
                        owner.adapter).filter(cs);

            }
        } else if (cs.length() == 0) {
            // An empty field also runs the filter, with empty text. One or two characters run
            // nothing, so the last results stay on screen until a third character is typed.
            if (owner.adapter != null) {
                new CityListFilter(
                        owner.adapter).filter(cs);
            }
        }
    }
}
