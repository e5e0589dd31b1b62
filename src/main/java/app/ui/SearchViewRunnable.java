/*
 * Runnable that performs one SearchView action chosen by action: 0 calls the static d, 1 shows the
 * view, 2 calls the static h, and any other value requests focus and the keyboard if needed.
 */
package app.ui;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView view;

    public SearchViewRunnable(SearchView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> SearchView.d(view);
            case 1 -> view.show();
            case 2 -> SearchView.h(view);
            default -> view.requestFocusAndShowKeyboardIfNeeded();
        }
    }
}
