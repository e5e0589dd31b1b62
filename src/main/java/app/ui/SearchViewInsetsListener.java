/*
 * Serves as both the androidx.core listener and the Material ViewUtils window-insets listener for
 * one SearchView. Each callback passes the held SearchView and its own arguments to a static
 * SearchView method: the relative-padding form goes to one method and the two-argument form to
 * another. Each returns that method's insets unchanged.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {

    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return SearchView.a(this.searchView, view, windowInsetsCompat, relativePadding);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.e(this.searchView, view, windowInsetsCompat);
    }
}
